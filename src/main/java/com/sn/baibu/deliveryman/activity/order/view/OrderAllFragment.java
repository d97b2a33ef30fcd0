package com.sn.baibu.deliveryman.activity.order.view;

/**
 * Lists the courier's every order.
 */
public class OrderAllFragment extends OrderAbstractFragment {

    public OrderAllFragment() {
    }

    @Override
    protected String getStatus() {
        return "";
    }
}
