/*
 * Receives the server's reply to a report request, possibly off the UI thread, and posts it to the
 * UI thread wrapped in a ReportResultRunnable.
 */
package com.peltano.it.shennan.activity.square;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.AddSquareReportMessageResp;

class ReportCallback implements ResponseCallback<AddSquareReportMessageResp> {

	final SquareReportActivity activity;

	ReportCallback(SquareReportActivity activity) {
		this.activity = activity;
	}

	public void onResponse(final AddSquareReportMessageResp response) {
		activity.runOnUiThread(new ReportResultRunnable(this,response));
	}
}
