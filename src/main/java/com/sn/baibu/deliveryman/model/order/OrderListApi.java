package com.sn.baibu.deliveryman.model.order;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.base.BaseManager;
import com.sn.baibu.deliveryman.model.order.req.GetOrderListReq;
import com.sn.baibu.deliveryman.model.order.resp.GetOrderListResp;

import config.ApiConfig;

/**
 * The logged-in courier's orders, one page at a time; the server knows the courier by the login
 * token.
 */
public class OrderListApi extends BaseManager {

	public static GetOrderListResp getOrderList(GetOrderListReq req,
			ResponseCallback<GetOrderListResp> callback) {
		return send(req, callback, ApiConfig.Urls.GET_ORDER_LIST, GetOrderListResp.class);
	}
}
