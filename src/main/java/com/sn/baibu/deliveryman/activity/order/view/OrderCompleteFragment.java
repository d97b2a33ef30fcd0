/*
 * Fills the orders tab with status "F", which GetOrderListReq documents as completed orders.
 */
package com.sn.baibu.deliveryman.activity.order.view;

/**
 * Lists the courier's completed orders.
 */
public class OrderCompleteFragment extends OrderAbstractFragment {

    public OrderCompleteFragment() {
    }

    @Override
    protected String getStatus() {
        return "F";
    }
}
