/*
 * Hosts the order list screen: a ViewPager of order tabs, with a tab strip and an underline
 * indicator kept in step. A tab calls onScanRequested, which remembers the order and opens the
 * barcode scanner. The scan comes back through onActivityResult and is sent as a sign-complete
 * request on a worker thread. The reply passes through OrderViewSignCallback and then refreshes
 * every tab.
 */
package com.sn.baibu.deliveryman.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.order.adapter.OrderViewTabAdapter;
import com.sn.baibu.deliveryman.model.order.resp.SignCommpleteOrdersResp;
import com.viewpagerindicator.TabPageIndicator;
import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.FieldLayoutId;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.peltano.it.shennan.activity.ui.tabpageindicator.UnderlinePageIndicatorEx;
import com.peltano.it.shennan.activity.zxing.CaptureActivity;

import thread.AppExecutors;

public class OrderViewActivity extends BaseActivity implements OrderScanListener {

	@FieldLayoutId(value = R.id.pager)
	private ViewPager pager;

	@FieldLayoutId(value = R.id.tab_indicator)
	private TabPageIndicator tabIndicator;

	@FieldLayoutId(value = R.id.underline_indicator)
	private UnderlinePageIndicatorEx underlineIndicator;

	OrderViewTabAdapter tabAdapter;

	/**
	 * Order waiting for a scan result. It is set just before the scanner starts and cleared when
	 * that result arrives, whatever the result was.
	 */
	private OrderCommonInfo pendingInfo;
	ResponseCallback<SignCommpleteOrdersResp> signCallback = new OrderViewSignCallback(
			OrderViewActivity.this);

	private void submitSignComplete(final String scanResult, final OrderCommonInfo info) {
		showProgress();
		// 发送请求
		AppExecutors.execute(new OrderViewSignRequestRunnable(this,
				info, scanResult));
	}

	@Override
	protected int getLayoutId() {
		return R.layout.orderview_activity;
	}

	@Override
	protected String getTitleText() {
		return getString(R.string.title_orderview_self);
	}

	@Override
	protected void initLoadingView() {
		super.initLoadingView();
		// 初始化分页标签
		tabAdapter = new OrderViewTabAdapter(this, OrderViewActivity.this);
		pager.setAdapter(tabAdapter);

		tabIndicator.setViewPager(pager);
		underlineIndicator.setViewPager(pager);
		// The tab indicator forwards page changes to the underline indicator so both follow the
		// pager.
		tabIndicator.setOnPageChangeListener(underlineIndicator);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads every tab each time the screen comes to the front, including after the scanner
		// closes.
		tabAdapter.refreshFragments();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 4100:
				// A result that arrives with no pending order is ignored.
				if (pendingInfo != null) {
					if (resultCode == Activity.RESULT_OK) {
						if (data.getExtras() != null && data.getExtras().containsKey("result")) {
							String scanResult = data.getExtras().getString("result");
							submitSignComplete(scanResult, pendingInfo);
						}
					}
					// Cleared even when the scan was cancelled, so a later result cannot sign an
					// order chosen earlier.
					pendingInfo = null;
				}
				break;
		}
	}

	@Override
	public void onScanRequested(OrderCommonInfo orderInfo) {
		this.pendingInfo = orderInfo;
		Intent i = new Intent(activity, CaptureActivity.class);
		startActivityForResult(i, 4100);
	}
}
