package com.sn.baibu.deliveryman.activity.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.order.adapter.OrderViewTabAdapter;
import com.sn.baibu.deliveryman.model.login.DeliveryManUserInfo;
import com.sn.baibu.deliveryman.model.login.LoginService;
import com.sn.baibu.deliveryman.model.login.req.LoginReq;
import com.sn.baibu.deliveryman.model.login.resp.LoginResp;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.Callable;

import app.order.OrderListAdapter;
import testsupport.Backend;

/** Shared steps of the order tests: log in against the stand-in, wait, reach a tab's list. */
final class OrderTests {

    /** Starts the stand-in and logs courier01 in through the app's LoginService. */
    static void login() {
        Backend.ensureRunning();
        LoginResp resp = LoginService.login(new LoginReq("", "courier01", "123456"), null);
        assertTrue(resp.getMessage(), resp.isSuccess());
        DeliveryManUserInfo.loginSuccess(resp.getData());
        // UIUtil toasts only while the app is the top task.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), OrderViewActivity.class);
        shadowOf((ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(top));
    }

    /** Runs the main looper until the condition holds: requests answer on other threads. */
    static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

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
