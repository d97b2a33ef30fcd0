/*
 * Worker-thread task that sends a sign-complete request for the details screen's current order.
 * The request is built from the order's OrderPK and UserPK and the scanned or typed code.
 */
package com.sn.baibu.deliveryman.activity.order;

import com.sn.baibu.deliveryman.model.order.SignCompleteOrdersApi;
import com.sn.baibu.deliveryman.model.order.req.SignCommpleteOrdersReq;

class OrderDetailsSignRequestRunnable implements Runnable {

	final OrderViewDetailsActivity activity;

	OrderDetailsSignRequestRunnable(
			OrderViewDetailsActivity orderViewDetailsActivity, String scanResult) {
		activity = orderViewDetailsActivity;

		this.scanResult = scanResult;
	}

	private final String scanResult;

	@Override
	public void run() {
		// The reply goes to activity.signCallback, which moves handling back to the UI thread.
		SignCompleteOrdersApi.signComplete(new SignCommpleteOrdersReq(
				activity.orderInfo.OrderPK, scanResult,
				activity.orderInfo.UserPK), activity.signCallback);
	}
}
