/*
 * Receives an order-list reply on whatever thread send calls back on and posts an
 * OrderListResultRunnable through the fragment's runOnUiThreadSafe, so the adapter changes only
 * there. The refresh and loading flags pass through unchanged from the request.
 */
package com.sn.baibu.deliveryman.activity.order.view;

import app.net.headers.ResponseCallback;

import com.sn.baibu.deliveryman.model.order.resp.GetOrderListResp;

/**
 * Hands a page of orders to OrderListResultRunnable on the UI thread.
 */
class OrderListCallback implements ResponseCallback<GetOrderListResp> {

    /**
     * Package-visible because OrderListResultRunnable reaches the fragment through
     * callback.fragment.
     */
    final OrderAbstractFragment fragment;
    private final boolean isRefresh;
    private final boolean loading;

    OrderListCallback(OrderAbstractFragment fragment, boolean isRefresh, boolean loading) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
        this.loading = loading;
    }

    @Override
    public void onResponse(GetOrderListResp resp) {
        fragment.runOnUiThreadSafe(new OrderListResultRunnable(this, resp, isRefresh, loading));
    }
}
