/*
 * Applies a sign-complete result on the UI thread for the list screen. onResult gets every
 * response; a successful one shows a toast and the screen stays open.
 */
package com.sn.baibu.deliveryman.activity.order;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;
import com.peltano.it.shennan.activity.ui.UIUtil;

class OrderViewSignResultRunnable implements Runnable {

	final OrderViewSignCallback callback;

	OrderViewSignResultRunnable(OrderViewSignCallback orderViewSignCallback,
			SignCommpleteOrdersResp resp) {
		callback = orderViewSignCallback;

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
			// Reloads every tab so each one reflects the new order status.
			callback.activity.tabAdapter.refreshFragments();
		}
	}
}
