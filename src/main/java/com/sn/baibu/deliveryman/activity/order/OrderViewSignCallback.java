/*
 * Receives the sign-complete response for the order list screen and posts an
 * OrderViewSignResultRunnable to the UI thread to apply it there.
 */
package com.sn.baibu.deliveryman.activity.order;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;

class OrderViewSignCallback implements ResponseCallback<SignCommpleteOrdersResp> {

	final OrderViewActivity activity;

	OrderViewSignCallback(OrderViewActivity orderViewActivity) {
		activity = orderViewActivity;
	}

	@Override
	public void onResponse(SignCommpleteOrdersResp resp) {
		// 线程调度切换到主线程
		activity.runOnUiThread(new OrderViewSignResultRunnable(this, resp));
	}
}
