/*
 * Runs on AppExecutors, started by OrderAbstractFragment.loadOrders, and fetches one page of
 * orders of one status at DefaultPageSize "20" per page. The OrderListCallback it passes carries
 * the refresh and loading flags back to the UI thread.
 */
package com.sn.baibu.deliveryman.activity.order.view;

import com.sn.baibu.deliveryman.model.order.OrderListApi;
import com.sn.baibu.deliveryman.model.order.req.GetOrderListReq;

/**
 * Fetches one page of the courier's orders of one status.
 */
class OrderListTask implements Runnable {

    private final OrderAbstractFragment fragment;
    private final String status;
    private final String page;
    private final boolean isRefresh;
    private final boolean loading;

    OrderListTask(OrderAbstractFragment fragment, String status, String page, boolean isRefresh,
            boolean loading) {
        this.fragment = fragment;
        this.status = status;
        this.page = page;
        this.isRefresh = isRefresh;
        this.loading = loading;
    }

    @Override
    public void run() {
        // page is already text: "1" for a refresh, otherwise pageIndex + 1, so "3" after two pages
        // have loaded.
        OrderListApi.getOrderList(new GetOrderListReq(status, page, GetOrderListReq.DefaultPageSize),
                new OrderListCallback(fragment, isRefresh, loading));
    }
}
