package com.sn.baibu.deliveryman.model.order;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.base.BaseManager;
import com.sn.baibu.deliveryman.model.order.req.SignCommpleteOrdersReq;
import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;

import config.ApiConfig;

/**
 * Signs an order complete with the code scanned or typed from the customer.
 */
public class SignCompleteOrdersApi extends BaseManager {

	public static SignCommpleteOrdersResp signComplete(SignCommpleteOrdersReq req,
			ResponseCallback<SignCommpleteOrdersResp> callback) {
		return send(req, callback, ApiConfig.Urls.SIGN_COMPLETE_ORDERS, SignCommpleteOrdersResp.class);
	}
}
