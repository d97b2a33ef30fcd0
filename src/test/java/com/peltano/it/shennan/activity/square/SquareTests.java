package com.peltano.it.shennan.activity.square;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.peltano.it.shennan.activity.square.adapter.SquareMessageAdapter;
import com.peltano.it.shennan.activity.square.adapter.SquareSelfTabAdapter;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReq;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import res.R;
import session.SessionManager;

/** Shared steps of the square tests: post against the stand-in, find rows. */
final class SquareTests {

    /** Posts a text message as the logged-in courier through the app's API. */
    static void post(String content) {
        assertTrue(SquareMessageApi.newSquareMessage(new NewSquareMessageReq("T", content, "0", "0", "0",
                SessionManager.getUser().memberUserPK(), null), null).isSuccess());
    }

    static SquareMessageAdapter list(View root) {
        return (SquareMessageAdapter) ((ListView) root.findViewById(R.id.square_mesage_list)).getAdapter();
    }

    /** The page of the own square's tab (0 mine, 1 FAQ'd, 2 liked, 3 replied), shown. */
    static View tab(SquareSelfActivity self, int index) {
        ViewPager pager = self.findViewById(R.id.pager);
        pager.setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return ((SquareSelfTabAdapter) pager.getAdapter()).getFragment(index).getView();
    }

    /** The message with this text in the list, or null. */
    static SquareMessage find(SquareMessageAdapter list, String content) {
        for (int i = 0; i < list.getCount(); i++) {
            if (content.equals(list.getItem(i).Content)) {
                return list.getItem(i);
            }
        }
        return null;
    }

    /** The row the list shows for the message with this text. */
    static View row(SquareMessageAdapter list, String content) {
        return list.getView(list.indexOf(find(list, content)), null, new FrameLayout(list.context));
    }

    /** Pulls the list down (reload) or up (next page). */
    static void pull(View root, boolean down) {
        PullToRefreshBase<ScrollView> view = root.findViewById(R.id.pull_2_refresh_scrollview);
        PullToRefreshBase.OnRefreshListener2<ScrollView> listener = ReflectionHelpers.getField(view, "mOnRefreshListener2");
        if (down) {
            listener.onPullDownToRefresh(view);
        } else {
            listener.onPullUpToRefresh(view);
        }
    }

    /** Picks an item of the list dialog shown last. */
    static void choose(int item) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }
}
