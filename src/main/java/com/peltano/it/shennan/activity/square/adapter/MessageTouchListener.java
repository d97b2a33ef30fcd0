/*
 * Dismisses the reply input on any touch of the view it is attached to, returning false so that
 * view's normal touch handling continues.
 */
package com.peltano.it.shennan.activity.square.adapter;

import android.view.MotionEvent;
import android.view.View;

class MessageTouchListener implements View.OnTouchListener {

	final SquareMessageAdapter adapter;

	MessageTouchListener(SquareMessageAdapter adapter) {
		this.adapter = adapter;
	}

	public boolean onTouch(View v, MotionEvent event) {
		adapter.listener.dismissReplyInput();
		return false;
	}
}
