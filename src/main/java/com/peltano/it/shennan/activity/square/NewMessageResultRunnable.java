/*
 * Applies a new-message response on the UI thread: the activity's onResult always sees it first,
 * then only a non-null successful response also shows a success toast and finishes the activity.
 */
package com.peltano.it.shennan.activity.square;

import res.AppResource;

import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.model.square.resp.NewSquareMessageResp;

class NewMessageResultRunnable implements Runnable {

	final NewMessageCallback callback;
	private final NewSquareMessageResp response;

	NewMessageResultRunnable(NewMessageCallback callback, NewSquareMessageResp response) {
		this.callback = callback;
		this.response = response;
	}

	public void run() {
		callback.activity.onResult(response, true);
		if (response == null || !response.isSuccess()) {
			return;
		}
		//提示发布成功
		UIUtil.showToast(callback.activity.activity, callback.activity.getString(AppResource.StringRes.square_newmessage_success), false);
		callback.activity.finish();
	}
}
