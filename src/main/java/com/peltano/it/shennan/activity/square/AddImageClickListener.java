/*
 * Handles a tap on the add-image control by opening the activity's photo picker, whatever number
 * of images is already selected.
 */
package com.peltano.it.shennan.activity.square;

import android.view.View;

class AddImageClickListener implements View.OnClickListener {

	final SquareNewMessageActivity activity;

	AddImageClickListener(SquareNewMessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.selectedImages.size() > 0) {
			activity.openPhotoPicker();
		} else {
			activity.openPhotoPicker();
		}
	}
}
