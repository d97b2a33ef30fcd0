/*
 * Worker-thread task that sends a sign-complete request for one order chosen on the list screen.
 * The request is built from that order's OrderPK and UserPK and the scanned code, and the reply
 * goes to the activity's signCallback.
 */
package com.sn.baibu.deliveryman.activity.order;

import com.sn.baibu.deliveryman.model.order.SignCompleteOrdersApi;
import com.sn.baibu.deliveryman.model.order.req.SignCommpleteOrdersReq;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;

class OrderViewSignRequestRunnable implements Runnable {

	final OrderViewActivity activity;

	OrderViewSignRequestRunnable(OrderViewActivity orderViewActivity,
			OrderCommonInfo orderCommonInfo, String scanResult) {
		activity = orderViewActivity;

		// The order is kept here because the activity clears pendingInfo right after submitting,
		// before this task may run.
		info = orderCommonInfo;
		this.scanResult = scanResult;
	}

	private final OrderCommonInfo info;
	private final String scanResult;

	@Override
	public void run() {
		SignCompleteOrdersApi.signComplete(new SignCommpleteOrdersReq(
				info.OrderPK, scanResult, info.UserPK),
				activity.signCallback);
	}
}
