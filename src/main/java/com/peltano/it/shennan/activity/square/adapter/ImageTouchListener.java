/*
 * Dismisses the reply input whenever an image is touched, and returns false so the touch still
 * reaches click handling.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.view.MotionEvent;
import android.view.View;

class ImageTouchListener implements View.OnTouchListener {

	final ImageGridAdapter adapter;

	ImageTouchListener(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		adapter.listener.dismissReplyInput();
		return false;
	}
}
