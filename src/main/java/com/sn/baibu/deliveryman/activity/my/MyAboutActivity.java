/*
 * About screen: it shows the app name and version, shows a toast from onUpdate, and opens
 * MyHelpActivity from onHelp.
 */
package com.sn.baibu.deliveryman.activity.my;

import android.view.View;
import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.App;

/**
 * 类 MyAboutActivity - 关于我们主界面
 */
public class MyAboutActivity extends BaseActivity
{
	// region Fields

	@FieldLayoutId(R.id.tv_about)
	private TextView versionText;

	// endregion

	@Override
	protected int getLayoutId()
	{
		return R.layout.my_settings_aboutus_activity;
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.title_my_setting_about);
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

		// Text is the app name, three spaces, then the package versionName.
		versionText.setText(getString(R.string.app_name) + "   " + App.getInstance().getPackageInfo().versionName);
	}

	public void onUpdate(View view)
	{
		UIUtil.showToast(this, "检查更新", false);
	}
	
	/**
	 * Opens the help center list.
	 */
	public void onHelp(View view)
	{
		launch(activity, null, MyHelpActivity.class);
	}
}
