/*
 * Login screen whose inputs and button are bound through FieldLayoutId. LoginClickListener
 * validates the input and starts LoginRequestRunnable on AppExecutors. The reply reaches
 * loginCallback, a LoginResultCallback, which posts LoginResultRunnable to the UI thread. The
 * input fields are package-private because LoginClickListener reads them directly.
 */
package com.sn.baibu.deliveryman.activity.login;

import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.model.login.resp.LoginResp;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;

import app.net.headers.ResponseCallback;

/**
 * 类 LoginActivity - 用户登录
 */
public class LoginActivity extends BaseActivity
{
	@FieldLayoutId(R.id.et_seller_account)
	TextView sellerAccountInput;
	@FieldLayoutId(R.id.et_deliveryman_account)
	TextView deliverymanAccountInput;
	@FieldLayoutId(R.id.et_login_password)
	TextView passwordInput;
	@FieldLayoutId(R.id.tv_login)
	private TextView loginButton;

	/**
	 * One callback per activity, created at field initialization; LoginRequestRunnable passes it
	 * to LoginService.login.
	 */
	ResponseCallback<LoginResp> loginCallback = new LoginResultCallback(this);
	
	@Override
	protected int getLayoutId() 
	{
		return R.layout.login_activity;
	}
	
	@Override
	protected String getTitleText() 
	{
		return getString(R.string.title_login_activity);
	}
	
	@Override
	protected void initView() 
	{
		super.initView();
		
		//region 设置事件监听
		
		setupListeners();
		
		//endregion
	}
	
	@Override
	protected void initLoadingView()
	{
		super.initLoadingView();
	}

	private void setupListeners()
	{
		// Attached after super.initView(), so loginButton is expected to be bound by then.
		loginButton.setOnClickListener(new LoginClickListener(this));
	}
}
