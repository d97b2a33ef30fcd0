/*
 * Applies a sign-complete result on the UI thread for the details screen. onResult sees every
 * response, including null or failed ones; only a successful one shows the success toast and
 * closes the screen.
 */
package com.sn.baibu.deliveryman.activity.order;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;
import com.peltano.it.shennan.activity.ui.UIUtil;

class OrderDetailsSignResultRunnable implements Runnable {

	final OrderDetailsSignCallback callback;

	OrderDetailsSignResultRunnable(
			OrderDetailsSignCallback orderDetailsSignCallback,
			SignCommpleteOrdersResp resp) {
		callback = orderDetailsSignCallback;

		this.resp = resp;
	}

	private final SignCommpleteOrdersResp resp;

	@Override
	public void run() {
		// 处理错误
		callback.activity.onResult(resp, true);
		// 更新UI
		if (resp != null && resp.isSuccess()) {
			UIUtil.showToast(callback.activity.activity, callback.activity
					.getString(R.string.order_signcomplete_success), false);
			callback.activity.finish();
		}
	}
}
