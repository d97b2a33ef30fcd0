/*
 * Order details screen that lets the user sign for an order whose status is D. The user can scan a
 * code, where onEnsure opens the scanner and onActivityResult takes the result, or type the code
 * into an input dialog through onCancel. Both paths call submitSignComplete, which shows progress
 * and sends the request on a worker thread. OrderDetailsSignCallback brings the reply back to the
 * UI thread.
 */
package com.sn.baibu.deliveryman.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;
import com.peltano.it.shennan.activity.order.OrderViewCommonDetailsActivity;
import com.peltano.it.shennan.activity.ui.UIUtil;
import com.peltano.it.shennan.activity.ui.UIUtil.InputCallback;
import com.peltano.it.shennan.activity.zxing.CaptureActivity;

import session.SessionManager;
import thread.AppExecutors;
import util.StringUtils;

public class OrderViewDetailsActivity extends OrderViewCommonDetailsActivity {

	ResponseCallback<SignCommpleteOrdersResp> signCallback = new OrderDetailsSignCallback(
			OrderViewDetailsActivity.this);

	private void submitSignComplete(final String scanResult) {
		showProgress();
		// 发送请求
		AppExecutors.execute(new OrderDetailsSignRequestRunnable(this,
				scanResult));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 4100:
				// Only RESULT_OK with a "result" extra leads to signing; a cancelled scan does
				// nothing.
				if (resultCode == Activity.RESULT_OK) {
					if (data.getExtras() != null && data.getExtras().containsKey("result")) {
						String scanResult = data.getExtras().getString("result");
						submitSignComplete(scanResult);
					}
				}
				break;
		}
	}

	@Override
	protected void updateBottomBar() {
		// Status D is the only case that shows the bottom bar; any other status, or no order at
		// all, hides it.
		if (orderInfo == null) {
			bottomContainer.setVisibility(View.GONE);
		} else {
			// 仅状态为 D 时显示签收按钮
			bottomContainer.setVisibility(View.VISIBLE);
			if (StringUtils.isEqual("D", orderInfo.Status)) {
				ensureButton.setVisibility(View.VISIBLE);
				cancelButton.setVisibility(View.VISIBLE);
				// Both buttons are relabelled: ensure starts a scan sign-in, and cancel starts a
				// typed sign-in.
				ensureButton.setText(R.string.order_scaner_signin);
				cancelButton.setText(R.string.order_input_signin);
			} else {
				bottomContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onCancel(View v) {
		// Each action first checks login, then repeats updateBottomBar's null and status D checks
		// before signing.
		if (SessionManager.checkLogin(activity)) {
			if (orderInfo != null && StringUtils.isEqual("D", orderInfo.Status)) {
				// 手工输入
				UIUtil.showLengthLimitedInputDialogRes(activity, 200, R.string.title_signcomplete, "",
						new InputCallback() {

							@Override
							public void onInput(String value) {
								submitSignComplete(value);
							}

							@Override
							public void onCancel() {
							}
						});
			}
		}
	}

	@Override
	public void onEnsure(View v) {
		if (SessionManager.checkLogin(activity)) {
			if (orderInfo != null && StringUtils.isEqual("D", orderInfo.Status)) {
				Intent i = new Intent(activity, CaptureActivity.class);
				startActivityForResult(i, 4100);
			}
		}
	}
}
