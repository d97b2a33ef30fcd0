/*
 * Receives the sign-complete response for the order details screen and posts an
 * OrderDetailsSignResultRunnable to the UI thread to apply it there.
 */
package com.sn.baibu.deliveryman.activity.order;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;

class OrderDetailsSignCallback implements ResponseCallback<SignCommpleteOrdersResp> {

	final OrderViewDetailsActivity activity;

	OrderDetailsSignCallback(OrderViewDetailsActivity orderViewDetailsActivity) {
		activity = orderViewDetailsActivity;
	}

	@Override
	public void onResponse(SignCommpleteOrdersResp resp) {
		// 线程调度切换到主线程
		activity.runOnUiThread(new OrderDetailsSignResultRunnable(this, resp));
	}
}
