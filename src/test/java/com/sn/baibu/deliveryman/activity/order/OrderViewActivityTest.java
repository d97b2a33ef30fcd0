/*
 * Robolectric tests for the courier's order list screen. Each test logs a courier in against the
 * local backend, builds the screen and waits for its lists to fill. The first tab lists every
 * order. Tabs 1 and 2 list only orders with Status "D" and "F". Scanning a code on an awaiting row
 * signs that order and moves it to tab 2. A long list loads its second page when pulled at its
 * end.
 */
package com.sn.baibu.deliveryman.activity.order;

import static com.sn.baibu.deliveryman.activity.order.OrderTests.find;
import static com.sn.baibu.deliveryman.activity.order.OrderTests.order;
import static com.sn.baibu.deliveryman.activity.order.OrderTests.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;
import static testsupport.Ui.await;
import static testsupport.Ui.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.peltano.it.shennan.activity.order.data.OrderCommonInfo;
import com.peltano.it.shennan.activity.zxing.CaptureActivity;
import com.sn.baibu.deliveryman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrderViewActivityTest {

    /**
     * Login must come first because the screen loads the logged-in courier's orders. appOnTop is
     * needed so the sign-off toast checked later is actually shown.
     */
    @Before
    public void setUp() {
        login("courier01", "123456");
        appOnTop(OrderViewActivity.class);
    }

    @Test
    public void theHomeTabListsTheCouriersOrdersUnderEachStatus() throws Exception {
        OrderViewActivity home = Robolectric.buildActivity(OrderViewActivity.class).setup().get();
        ListView all = tab(home, 0);
        // The all tab is expected to settle at exactly three rows for courier01.
        await(() -> all.getAdapter().getCount() == 3);
        assertTrue(find(all, "O10001") >= 0 && find(all, "O10002") >= 0 && find(all, "O10003") >= 0);

        // A null convertView makes the adapter inflate a fresh row, so the row is built from the
        // adapter's data and not from a recycled view.
        View row = all.getAdapter().getView(find(all, "O10001"), null, all);
        assertEquals("街角便利店", text(row, R.id.tv_sellername));
        assertEquals("¥37.00", text(row, R.id.tv_amount));
        ImageView goods = row.findViewById(R.id.iv_ordergoods_img1);
        // The goods picture arrives later than the row. The test waits until a decoded bitmap has
        // replaced whatever drawable the view started with.
        await(() -> goods.getDrawable() instanceof BitmapDrawable);
        // For O10001 only the first goods slot is used, and the second is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.iv_ordergoods_img2).getVisibility());

        // Index 0 holds the status for tab 1 and index 1 the status for tab 2, which is why the
        // loop reads statuses[t - 1].
        String[] statuses = {"D", "F"};
        for (int t = 1; t <= 2; t++) {
            String status = statuses[t - 1];
            // The expected count comes from the all tab rather than a fixed number. If the all tab
            // held D, D, F, tab 1 would need 2 rows and tab 2 would need 1.
            int expected = 0;
            for (int i = 0; i < all.getAdapter().getCount(); i++) {
                expected += status.equals(order(all, i).Status) ? 1 : 0;
            }
            ListView list = tab(home, t);
            // count is copied into a local that is never reassigned, because the lambda below
            // cannot capture expected, which the loop reassigns.
            int count = expected;
            await(() -> list.getAdapter().getCount() == count);
            for (int i = 0; i < count; i++) {
                assertEquals(status, order(list, i).Status);
                // Each row's state label must match its tab: 待签收 on tab 1 and 已完成 on tab 2.
                assertEquals(t == 1 ? "待签收" : "已完成", text(list.getAdapter().getView(i, null, list), R.id.tv_state));
            }
        }
        // O10003 is checked by key so that the completed tab is known to hold a particular order,
        // not just the right number of rows.
        assertTrue(find(tab(home, 2), "O10003") >= 0);
    }

    @Test
    public void afterARecreateScanningTheRightCodeOnAnAwaitingRowSignsItComplete() throws Exception {
        // as after turning the phone: the pager shows the fragments that the fragment manager restored
        OrderViewActivity home = Robolectric.buildActivity(OrderViewActivity.class).setup().recreate().get();
        // Tab 1 is the awaiting list, and O10001 must appear there for its sign button to exist.
        ListView waiting = tab(home, 1);
        await(() -> find(waiting, "O10001") >= 0);
        Button sign = waiting.getAdapter().getView(find(waiting, "O10001"), null, waiting).findViewById(R.id.btn_submit);
        assertEquals("扫码签收", sign.getText().toString());

        // The click only records the scan request in the activity's shadow. It is removed from
        // that queue here and answered by hand, since Robolectric never runs the capture screen.
        sign.performClick();
        Intent scan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result is returned under the "result" extra, as the screen's result handling
        // reads it.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "SN10001"));

        ListView complete = tab(home, 2);
        // Both conditions are awaited together: the order must appear on the completed list and
        // also leave the awaiting list.
        await(() -> find(complete, "O10001") >= 0 && find(waiting, "O10001") < 0);
        // The toast is shown only because setUp put the app on top.
        assertEquals(home.getString(R.string.order_signcomplete_success), ShadowToast.getTextOfLatestToast());
        OrderCommonInfo signed = order(complete, find(complete, "O10001"));
        assertEquals("F", signed.Status);
    }

    @Test
    public void aSwipeScrollsALongListToItsLastRowAndAPullAtTheEndLoadsTheNextPage() throws Exception {
        // This second login replaces courier01 from setUp before the screen is built, so the lists
        // show courier03's orders.
        login("courier03", "112233"); // 22 orders: more than a page
        OrderViewActivity home = Robolectric.buildActivity(OrderViewActivity.class).setup().get();
        ListView all = tab(home, 0);
        // The first load stops at 20 of the 22 orders.
        await(() -> all.getAdapter().getCount() == 20);
        // The list sits three parents below the pull-to-refresh view. A change to that nesting in
        // the layout breaks this cast.
        PullToRefreshScrollView pull = (PullToRefreshScrollView) all.getParent().getParent().getParent();
        View scroll = pull.getRefreshableView();
        // A negative dy drags the finger up, which scrolls the content down.
        swipe(pull, -300);
        assertTrue(scroll.getScrollY() > 0);
        // A drag far longer than the content carries the scroll to its bottom.
        swipe(pull, -10000);
        // Row 19 is the last of the 20 loaded rows. A true visible rect means it is on screen
        // after the scroll.
        assertTrue(all.getChildAt(19).getGlobalVisibleRect(new Rect()));
        swipe(pull, -300); // at the end: a pull
        await(() -> all.getAdapter().getCount() == 22);
    }

    /** Drags a finger from the middle of the view by dy, in steps, and lifts it. */
    private static void swipe(View view, int dy) {
        // The looper is idled first so events and scrolling left from an earlier swipe finish and
        // the clock moves on before this gesture starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        // Every event shares t as its down time, so the view treats them as one gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The drag takes 20 moves 10 ms apart. For dy = -300 each step goes 15 px further,
        // reaching y - 300 at t + 200.
        for (int i = 1; i <= 20; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling a full second lets the scroll settle and lets any load the pull started be
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
