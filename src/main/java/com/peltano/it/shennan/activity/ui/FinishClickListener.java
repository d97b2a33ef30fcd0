/*
 * Click listener that finishes the activity it was built with, whichever view was clicked.
 */
package com.peltano.it.shennan.activity.ui;

import android.app.Activity;
import android.view.View;

class FinishClickListener implements View.OnClickListener {

	private final Activity activity;

	FinishClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
