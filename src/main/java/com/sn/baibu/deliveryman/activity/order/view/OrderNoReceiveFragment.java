package com.sn.baibu.deliveryman.activity.order.view;

/**
 * Lists the courier's orders awaiting sign-off.
 */
public class OrderNoReceiveFragment extends OrderAbstractFragment {

    public OrderNoReceiveFragment() {
    }

    @Override
    protected String getStatus() {
        return "D";
    }
}
