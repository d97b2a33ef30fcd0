/*
 * Reports a failed file upload on the UI thread, but only while the failing task is still the
 * activity's current uploadTask, so a result from a task that is no longer current is dropped.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;

import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.model.upload.UploadTask;
import com.peltano.it.shennan.model.upload.resp.UpLoadResp;

class UploadFailureRunnable implements Runnable {

	final SquareNewMessageActivity activity;
	private final UploadTask task;
	private final String fileName;
	private final UpLoadResp response;

	UploadFailureRunnable(SquareNewMessageActivity activity, UploadTask task, String fileName, UpLoadResp response) {
		this.activity = activity;
		this.task = task;
		this.fileName = fileName;
		this.response = response;
	}

	public void run() {
		if (activity.uploadTask == task) {
			AppLog.debug(activity.logTag, "上传文件:%s失败", fileName);
			// A toast appears only when the response exists and marks a network breakdown; any
			// other failure of the current task is only logged.
			if (response != null && response.isNetWorkBreakDown()) {
				UIUtil.showToast(activity.activity, activity.getString(AppResource.StringRes.no_had_network), false);
			}
		}
	}
}
