/*
 * Receives the login response on the thread LoginService calls it from and posts
 * LoginResultRunnable to the activity's UI thread.
 */
package com.sn.baibu.deliveryman.activity.login;

import com.sn.baibu.deliveryman.model.login.resp.LoginResp;

import app.net.headers.ResponseCallback;

class LoginResultCallback implements ResponseCallback<LoginResp>
{
	final LoginActivity activity;

	LoginResultCallback(LoginActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(LoginResp response)
	{
		activity.runOnUiThread(new LoginResultRunnable(this, response));
	}
}
