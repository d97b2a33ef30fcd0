/*
 * Reports a square message or reply. The user picks a reason from a SquareReportAdapter list and
 * may type a note of up to 200 characters in a dialog. onSend builds an AddSquareReportMessageReq
 * from the message and reply keys in the launching intent and runs SendReportRunnable on a
 * background executor.
 */
package com.peltano.it.shennan.activity.square;

import app.net.headers.ResponseCallback;
import res.AppResource;
import session.SessionManager;
import thread.AppExecutors;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.square.adapter.SquareReportAdapter;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.square.req.AddSquareReportMessageReq;
import com.peltano.it.shennan.model.square.resp.AddSquareReportMessageResp;

/**=============================================
 * 举报
 * ============================================= */
public class SquareReportActivity extends BaseActivity
{
	private ListView optionList;
	
	TextView contentText;
	
	private SquareReportAdapter optionAdapter;
	/**
	 * Starts empty and is shown as the dialog's initial text.
	 */
	String reportContent = "";
	
	ResponseCallback<AddSquareReportMessageResp> responseCallback = new ReportCallback(this);
	
	@Override
	protected int getLayoutId()
	{
		return AppResource.LayoutRes.square_report_activity;
	}
	
	@Override
	protected String getTitleText()
	{
		return getString(AppResource.StringRes.report);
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

		this.optionList = (ListView)this.findViewById(AppResource.IdRes.listview);
		this.contentText = (TextView)this.findViewById(AppResource.IdRes.tv_content);
		
		this.optionAdapter = new SquareReportAdapter(this);
		// With -1 no reason starts selected, so onSend first forces a choice.
		this.optionAdapter.setSelectedIndex(-1);
		this.optionList.setAdapter(this.optionAdapter);
	}

	public void onReportContent(View view)
	{
		// The note dialog limits input to 200 characters.
		UIUtil.showLengthLimitedInputDialogRes(activity, 200,
			AppResource.StringRes.title_comment, this.reportContent, new ReasonSelectListener(this)
			);
	}
	
	public void onSend(View view)
	{
		String option = this.optionAdapter.getSelectedType();
		// No selected type means no reason was chosen, so only a prompt is shown.
		if(option==null)
		{
			UIUtil.showToast(activity, getString(AppResource.StringRes.square_report_option_label),
				false);
		}
		else if(SessionManager.checkLogin(activity))
		{
			UserInfo user = SessionManager.getUser();
			// "msgpk" and "replypk" come from the launching intent; either is null when the intent
			// lacks it.
			String msgID = getIntent().getStringExtra("msgpk");
			String repID = getIntent().getStringExtra("replypk");
			AddSquareReportMessageReq req = new AddSquareReportMessageReq(user.memberUserPK(),
				msgID, repID, this.contentText.getText().toString(), option
				);
			super.showProgress();
			AppExecutors.execute(new SendReportRunnable(this, req));
		}
	}
}
