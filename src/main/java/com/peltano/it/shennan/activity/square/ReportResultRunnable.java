/*
 * Applies a report response on the UI thread: the activity's onResult always sees it first, and
 * only a non-null successful response then gets a success toast and finishes the activity.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;

import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.model.square.resp.AddSquareReportMessageResp;

class ReportResultRunnable implements Runnable {

	final ReportCallback callback;
	private final AddSquareReportMessageResp response;

	ReportResultRunnable(ReportCallback callback, AddSquareReportMessageResp response) {
		this.callback = callback;
		this.response = response;
	}

	public void run() {
		callback.activity.onResult(response, true);
		if (response == null || !response.isSuccess()) {
			return;
		}
		UIUtil.showToast(callback.activity.activity, callback.activity.getString(AppResource.StringRes.square_report_success), false);
		callback.activity.finish();
	}
}
