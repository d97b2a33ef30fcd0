package com.sn.baibu.deliveryman.activity.order.view;

import com.sn.baibu.deliveryman.model.order.resp.GetOrderListResp;

/**
 * Applies a page of orders on the UI thread: a refresh replaces the list, a next page appends.
 */
class OrderListResultRunnable implements Runnable {

    final OrderListCallback callback;
    private final GetOrderListResp resp;
    private final boolean isRefresh;
    /** Whether the request showed the loading view, which this result then hides. */
    private final boolean loading;

    OrderListResultRunnable(OrderListCallback callback, GetOrderListResp resp, boolean isRefresh,
            boolean loading) {
        this.callback = callback;
        this.resp = resp;
        this.isRefresh = isRefresh;
        this.loading = loading;
    }

    @Override
    public void run() {
        OrderAbstractFragment fragment = callback.fragment;
        fragment.onResult(loading, resp, false);
        if (resp != null && resp.isSuccess()) {
            if (isRefresh) {
                fragment.adapter.clear();
                fragment.pageIndex = 0;
            }
            // The page index moves on only after a page that had orders.
            if (resp.getData() != null && !resp.getData().isEmpty()) {
                fragment.pageIndex++;
                fragment.adapter.addItems(resp.getData());
            }
        }
    }
}
