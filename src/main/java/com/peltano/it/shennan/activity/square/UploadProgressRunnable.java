/*
 * Forwards upload progress, current out of total, to the activity on the UI thread, skipping any
 * update whose task is no longer the activity's current uploadTask.
 */
package com.peltano.it.shennan.activity.square;

import com.peltano.it.shennan.model.upload.UploadTask;

class UploadProgressRunnable implements Runnable {

	final SquareNewMessageActivity activity;
	private final UploadTask task;
	private final int current;
	private final int total;

	UploadProgressRunnable(SquareNewMessageActivity activity, UploadTask task, int current, int total) {
		this.activity = activity;
		this.task = task;
		this.current = current;
		this.total = total;
	}

	public void run() {
		if (activity.uploadTask == task) {
			activity.updateUploadProgress(current, total);
		}
	}
}
