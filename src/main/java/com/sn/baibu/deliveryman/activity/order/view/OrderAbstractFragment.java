package com.sn.baibu.deliveryman.activity.order.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import app.order.OrderActionListener;
import app.order.OrderListAdapter;

import com.peltano.it.shennan.activity.base.BaseActivity;
import com.peltano.it.shennan.activity.base.BaseRefreshScrollViewFragment;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.order.OrderScanListener;
import com.sn.baibu.deliveryman.activity.order.OrderViewDetailsActivity;

import session.SessionManager;
import thread.AppExecutors;
import util.StringUtils;

/**
 * One tab of the courier's orders: the orders of one status, a page at a time. Pull down reloads
 * from page 1, pull up loads the next page. Each subclass names the status it lists.
 */
public abstract class OrderAbstractFragment extends BaseRefreshScrollViewFragment
        implements OrderActionListener {

    OrderListAdapter adapter;
    /** Pages loaded so far; the next request asks for page pageIndex + 1. */
    int pageIndex;
    private OrderScanListener scanListener;

    public OrderAbstractFragment() {
    }

    /**
     * With a listener, orders awaiting sign-off get a scan button.
     */
    public OrderAbstractFragment setScanListener(OrderScanListener listener) {
        scanListener = listener;
        return this;
    }

    /** The status this tab asks for: "" for all. */
    protected abstract String getStatus();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        adapter = new OrderListAdapter(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle bundle) {
        View rootView = inflater.inflate(R.layout.square_list, null);
        initViews(rootView);
        ((ListView) rootView.findViewById(R.id.square_mesage_list)).setAdapter(adapter);
        loadOrders(true);
        return rootView;
    }

    /**
     * Reloads from page 1. Until the view exists there is nothing to reload; creating the view
     * loads the list.
     */
    public void refresh() {
        if (getView() != null) {
            loadOrders(true);
        }
    }

    void loadOrders(boolean isRefresh) {
        // Without a login there are no orders of this courier to show.
        if (!SessionManager.isLoggedIn()) {
            adapter.clear();
            stopRefresh();
            return;
        }
        // The loading view shows only while the list is still empty; the result hides it again.
        boolean loading = adapter.getCount() <= 0;
        handleLoading(loading, false);
        AppExecutors.execute(new OrderListTask(this, getStatus(),
                Integer.toString(isRefresh ? 1 : pageIndex + 1), isRefresh, loading));
    }

    @Override
    protected void onLoad() {
        loadOrders(true);
    }

    @Override
    protected void onPullRefresh() {
        loadOrders(false);
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    public String getButtonLabel(OrderCommonInfo order) {
        if (scanListener != null && StringUtils.isEqual("D", order.Status)) {
            return getString(R.string.order_scaner_signin);
        }
        return null;
    }

    @Override
    public void onButtonClick(OrderCommonInfo order) {
        scanListener.onScanRequested(order);
    }

    @Override
    public void onOrderClick(OrderCommonInfo order) {
        Intent intent = new Intent();
        intent.putExtra("order", order);
        BaseActivity.launch(getActivity(), intent, OrderViewDetailsActivity.class);
    }
}
