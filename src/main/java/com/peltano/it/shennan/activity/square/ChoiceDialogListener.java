/*
 * Handles the media choice dialog: the first item (index 0) opens the photo picker, and any other
 * index shows the video-unsupported message.
 */
package com.peltano.it.shennan.activity.square;

import android.content.DialogInterface;

class ChoiceDialogListener implements DialogInterface.OnClickListener {

	final SquareNewMessageActivity activity;

	ChoiceDialogListener(SquareNewMessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		if (which == 0) {
			activity.openPhotoPicker();
		} else {
			activity.showVideoUnsupported();
		}
	}
}
