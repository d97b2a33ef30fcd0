package com.sn.baibu.deliveryman.activity.order.view;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.model.order.resp.GetOrderListResp;

/**
 * Hands a page of orders to OrderListResultRunnable on the UI thread.
 */
class OrderListCallback implements ResponseCallback<GetOrderListResp> {

    final OrderAbstractFragment fragment;
    private final boolean isRefresh;

    OrderListCallback(OrderAbstractFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onResponse(GetOrderListResp resp) {
        fragment.runOnUiThreadSafe(new OrderListResultRunnable(this, resp, isRefresh));
    }
}
