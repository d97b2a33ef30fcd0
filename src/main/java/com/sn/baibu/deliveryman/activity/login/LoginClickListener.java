/*
 * Handles the login button: it reads the three inputs, shows a toast and stops if they fail
 * validation, otherwise shows progress and runs LoginRequestRunnable on AppExecutors.
 */
package com.sn.baibu.deliveryman.activity.login;

import util.StringUtils;

import android.view.View;

import com.sn.baibu.deliveryman.R;
import com.peltano.it.shennan.activity.ui.UIUtil;

import thread.AppExecutors;

class LoginClickListener implements View.OnClickListener
{
	final LoginActivity activity;

	LoginClickListener(LoginActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		//region Get Input and Validate
		
		String sellerAccount = activity.sellerAccountInput.getEditableText().toString();
		String deliverymanAccount = activity.deliverymanAccountInput.getEditableText().toString();
		String password = activity.passwordInput.getEditableText().toString();
		
		// Either account alone is enough; input is rejected only when both are empty, so a blank
		// seller account with deliveryman "abc" passes.
		if (StringUtils.isEmpty(sellerAccount) && StringUtils.isEmpty(deliverymanAccount))
		{
			UIUtil.showToast(activity.activity, activity.getString(R.string.msg_login_account_input), false);
			return;
		}
		
		// Checked after the account test, so when every field is empty only the account message is
		// shown.
		if (StringUtils.isEmpty(password))
		{
			UIUtil.showToast(activity.activity, activity.getString(R.string.msg_login_password_input), false);
			return;
		}
		
		//endregion
		
		activity.showProgress();
		
		//请求
		AppExecutors.execute(new LoginRequestRunnable(this, sellerAccount, deliverymanAccount, password));
	}
}
