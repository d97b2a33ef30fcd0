/*
 * Sends a prepared new-message request through SquareMessageApi; the activity's sendCallback is
 * read when run executes, not when the runnable is built, so it must be set by then.
 */
package com.peltano.it.shennan.activity.square;

import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReq;

class SendNewMessageRunnable implements Runnable {

	final SquareNewMessageActivity activity;
	private final NewSquareMessageReq request;

	SendNewMessageRunnable(SquareNewMessageActivity activity, NewSquareMessageReq request) {
		this.activity = activity;
		this.request = request;
	}

	public void run() {
		SquareMessageApi.newSquareMessage(request, activity.sendCallback);
	}
}
