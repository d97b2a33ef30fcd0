/*
 * Runs on an AppExecutors thread and sends a LoginReq built from the three input strings to
 * LoginService.login.
 */
package com.sn.baibu.deliveryman.activity.login;

import com.sn.baibu.deliveryman.model.login.LoginService;
import com.sn.baibu.deliveryman.model.login.req.LoginReq;

class LoginRequestRunnable implements Runnable
{
	final LoginClickListener listener;
	private final String sellerAccount;
	private final String deliverymanAccount;
	private final String password;

	LoginRequestRunnable(LoginClickListener listener, String sellerAccount, String deliverymanAccount, String password)
	{
		super();
		this.listener = listener;
		this.sellerAccount = sellerAccount;
		this.deliverymanAccount = deliverymanAccount;
		this.password = password;
	}

	@Override
	public void run()
	{
		// The callback is reached through listener.activity; LoginResultCallback then moves the
		// handling onto the UI thread.
		LoginService.login(new LoginReq(sellerAccount, deliverymanAccount, password), listener.activity.loginCallback);
	}
}
