/*
 * Receives the server's reply to a new square message, possibly off the UI thread, and posts it to
 * the UI thread wrapped in a NewMessageResultRunnable.
 */
package com.peltano.it.shennan.activity.square;

import app.net.headers.ResponseCallback;

import com.peltano.it.shennan.model.square.resp.NewSquareMessageResp;

class NewMessageCallback implements ResponseCallback<NewSquareMessageResp> {

	final SquareNewMessageActivity activity;

	NewMessageCallback(SquareNewMessageActivity activity) {
		this.activity = activity;
	}

	public void onResponse(final NewSquareMessageResp response) {
		activity.runOnUiThread(new NewMessageResultRunnable(this,response));
	}
}
