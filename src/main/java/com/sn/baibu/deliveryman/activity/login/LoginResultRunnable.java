/*
 * Handles the login response on the UI thread: it passes every response to onResult and, on
 * success, stores the user and closes the screen.
 */
package com.sn.baibu.deliveryman.activity.login;

import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;
import com.sn.baibu.deliveryman.model.login.resp.LoginResp;

class LoginResultRunnable implements Runnable
{
	final LoginResultCallback callback;
	private final LoginResp response;

	LoginResultRunnable(LoginResultCallback callback, LoginResp response)
	{
		super();
		this.callback = callback;
		this.response = response;
	}

	@Override
	public void run()
	{
		// Called for every response, including null, before the success check.
		callback.activity.onResult(response, true);
		
		// On failure the screen stays open for another try; on success the user data is stored
		// before finish() returns to the previous screen.
		if (response != null && response.isSuccess())
		{
			//更新用户信息
			DeliveryManUserInfo.loginSuccess(response.getData());
			
			//退出Activity
			callback.activity.finish();
		}
	}
}
