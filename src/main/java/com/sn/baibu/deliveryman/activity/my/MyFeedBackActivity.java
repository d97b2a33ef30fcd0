/*
 * Feedback form: a kind chosen from a list dialog, plus content and contact inputs. onSelectKind
 * opens the dialog, and FeedbackKindListener writes the choice into kindText. onSubmit shows the
 * three values in a toast.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.activity.ui.UIUtil;

/**
 * 类 MyFeedBackActivity - 意见反馈主界面
 */
public class MyFeedBackActivity extends BaseActivity
{
	/**
	 * Package-private so FeedbackKindListener can set the chosen kind.
	 */
	@FieldLayoutId(R.id.tv_feedback_kind)
	TextView kindText;
	@FieldLayoutId(R.id.et_feedback_content)
	private EditText contentInput;
	@FieldLayoutId(R.id.et_feedback_contact)
	private EditText contactInput;
	
	/**
	 * Created once per activity and reused for every dialog opened by onSelectKind.
	 */
	private DialogInterface.OnClickListener kindDialogListener = new FeedbackKindListener(this);

	@Override
	protected int getLayoutId()
	{
		return R.layout.my_feedback_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.title_my_feedback);
	}

	@Override
	protected void initView()
	{
		super.initView();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
	}

	public void onSelectKind(View view)
	{
		// Shows the same R.array.feedback_kind that FeedbackKindListener reads, so the dialog
		// index picks the matching label.
		UIUtil.showListDialog(this, kindDialogListener, getString(R.string.my_feedback_kind_dialog_title), getResources().getStringArray(R.array.feedback_kind), R.string.cancel);
	}
	
	public void onSubmit(View view)
	{
		// Joins kind, content and contact into a three-line message shown as a toast.
		UIUtil.showToast(this, "反馈类型:" + kindText.getText().toString() + "\n反馈内容:" + contentInput.getText().toString() + "\n联系方式:" + contactInput.getText().toString(), true);
	}
}
