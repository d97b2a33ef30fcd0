/*
 * Request to sign an order complete, pairing the order's key with the code scanned or typed and
 * the user's key.
 */
package com.sn.baibu.deliveryman.model.order.req;

import com.peltano.it.shennan.model.base.BaseReq;

public class SignCommpleteOrdersReq extends BaseReq {

	/** 订单主键 */
	public String OrderPK;
	/** 扫描或输入的签收码 */
	public String ScanResult;
	/** 用户主键 */
	public String UserPK;

	public SignCommpleteOrdersReq(String orderPK, String scanResult, String userPK) {
		super();
		OrderPK = orderPK;
		ScanResult = scanResult;
		UserPK = userPK;
	}
}
