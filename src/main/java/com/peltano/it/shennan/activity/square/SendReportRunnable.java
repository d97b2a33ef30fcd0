/*
 * Submits a prepared report request through SquareMessageApi; the activity's responseCallback is
 * read when run executes, so it must be set before this runnable starts.
 */
package com.peltano.it.shennan.activity.square;

import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.AddSquareReportMessageReq;

class SendReportRunnable implements Runnable {

	final SquareReportActivity activity;
	private final AddSquareReportMessageReq request;

	SendReportRunnable(SquareReportActivity activity, AddSquareReportMessageReq request) {
		this.activity = activity;
		this.request = request;
	}

	public void run() {
		SquareMessageApi.addSquareReportMessage(request, activity.responseCallback);
	}
}
