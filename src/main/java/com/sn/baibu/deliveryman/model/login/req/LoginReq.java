/*
 * Login request holding the seller account, the courier account and the password, which the
 * constructor sets in that order.
 */
package com.sn.baibu.deliveryman.model.login.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class LoginReq extends BaseReq {
	/** 商家账号 */
	public String SellerAccount;
	/** 配送员账号 */
	public String DeliveryManAccount;
	/** 密码 */
	public String Password;

	public LoginReq(String sellerAccount, String deliveryManAccount, String password) {
		super();
		SellerAccount = sellerAccount;
		DeliveryManAccount = deliveryManAccount;
		Password = password;
	}
}
