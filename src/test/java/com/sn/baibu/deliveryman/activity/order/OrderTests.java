package com.sn.baibu.deliveryman.activity.order;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.order.adapter.OrderViewTabAdapter;

import app.order.OrderListAdapter;

/** Shared steps of the order tests: reach a tab's list, find an order in it. */
final class OrderTests {

    /** The list of the home tab's page (0 all, 1 awaiting sign-off, 2 complete), shown. */
    static ListView tab(OrderViewActivity home, int index) {
        ViewPager pager = home.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        View page = ((OrderViewTabAdapter) pager.getAdapter()).getFragment(index).getView();
        return page.findViewById(R.id.square_mesage_list);
    }

    /** The position of the order in the list, or -1. */
    static int find(ListView list, String orderPK) {
        OrderListAdapter adapter = (OrderListAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (orderPK.equals(adapter.getItem(i).OrderPK)) {
                return i;
            }
        }
        return -1;
    }

    static OrderCommonInfo order(ListView list, int position) {
        return ((OrderListAdapter) list.getAdapter()).getItem(position);
    }
}
