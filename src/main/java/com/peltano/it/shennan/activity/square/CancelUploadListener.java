/*
 * Dialog button handler that cancels the activity's running upload first and only then dismisses
 * the activity's upload dialog.
 */
package com.peltano.it.shennan.activity.square;

import android.content.DialogInterface;

class CancelUploadListener implements DialogInterface.OnClickListener {

	final SquareNewMessageActivity activity;

	CancelUploadListener(SquareNewMessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.cancelUpload();
		activity.uploadDialog.dismiss();
	}
}
