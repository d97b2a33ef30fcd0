/*
 * The logged-in courier, built by LoginResp from the login reply's data and kept by the session as
 * its UserInfo. loginSuccess must run with a user whose LoginToken the later requests need.
 */
package com.sn.baibu.deliveryman.model.login;

import app.net.headers.RequestHeaders;

import com.peltano.it.shennan.model.UserInfo;
import com.peltano.it.shennan.model.base.AllSizePhoto;

import session.SessionManager;

/**
 * 登录的配送员
 */
@SuppressWarnings("serial")
public class DeliveryManUserInfo implements UserInfo {
	public String MemberUserPK;
	public String Name;
	public String Type;
	/** 登录令牌, 之后的请求都带上它 */
	public String LoginToken;
	public String SellerAccount;
	public String DeliveryManAccount;
	public AllSizePhoto Photo;

	/**
	 * 登录成功: 保存用户, 请求头带上登录令牌
	 */
	public static void loginSuccess(DeliveryManUserInfo user) {
		SessionManager.saveUser(user);
		RequestHeaders.getInstance().setLoginToken(user.LoginToken);
	}

	@Override
	public String memberUserPK() {
		return MemberUserPK;
	}

	@Override
	public int type() {
		// Type arrives as text: "1" gives 1, while a null or non-numeric value makes parseInt
		// throw NumberFormatException.
		return Integer.parseInt(Type);
	}

	public String name() {
		return Name;
	}

	public AllSizePhoto getPhoto() {
		return Photo;
	}
}
