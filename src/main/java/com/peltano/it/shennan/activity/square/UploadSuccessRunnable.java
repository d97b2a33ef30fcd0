/*
 * Logs a completed file upload on the UI thread, and only when the finished task is still the
 * activity's current uploadTask; it changes no other state.
 */
package com.peltano.it.shennan.activity.square;

import com.peltano.it.shennan.app.AppLog;
import com.peltano.it.shennan.model.upload.UploadTask;

class UploadSuccessRunnable implements Runnable {

	final SquareNewMessageActivity activity;
	private final UploadTask task;
	private final String fileName;

	UploadSuccessRunnable(SquareNewMessageActivity activity, UploadTask task, String fileName) {
		this.activity = activity;
		this.task = task;
		this.fileName = fileName;
	}

	public void run() {
		if (activity.uploadTask == task) {
			AppLog.debug(activity.logTag, "上传文件:%s成功", fileName);
		}
	}
}
