/*
 * Checks the three outcomes BaseResp.checkResult shows on a plain activity. A failed connection
 * gives the no-network toast. CODE_FAILED_NOTLOGIN opens a dialog whose confirm button starts the
 * app's main activity. Any other failure toasts the response's own message.
 */
package com.peltano.it.shennan.model.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.model.square.req.SquareMessageRefreshReq;
import com.sn.baibu.deliveryman.R;

import java.io.IOException;
import java.net.ServerSocket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseRespTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Marks the app's task as in front, since toasts are shown only then.
        appOnTop(Activity.class);
    }

    @Test
    public void aRequestThatCannotConnectShowsTheNoNetworkToast() throws IOException {
        int port;
        // Binding port 0 yields a free port, and closing the socket leaves it with no listener, so
        // the connection is refused.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        // No listener is passed; send still returns a response, one that marks the network
        // failure.
        BaseResp resp = BaseManager.send(new SquareMessageRefreshReq("7", "M1001"), null,
                "http://127.0.0.1:" + port + "/SquareMessageRefresh", BaseResp.class);

        BaseResp.checkResult(resp, activity);

        assertTrue(resp.isNetWorkBreakDown());
        assertEquals(activity.getString(R.string.no_had_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void needingLoginShowsADialogWhoseConfirmOpensTheMainActivity() {
        BaseResp.checkResult(new BaseResp(BaseResp.CODE_FAILED_NOTLOGIN, "未登录"), activity);

        // The latest dialog is the one checkResult just opened; its message view must hold the
        // not-logged-in text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.notlogin), ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.btn_ensure).performClick();
        // The intent started by the confirm click must name the class App reports as the main
        // activity.
        assertEquals(App.getInstance().getMainActivityClass().getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anyOtherFailureToastsItsMessage() {
        BaseResp.checkResult(new BaseResp(BaseResp.CODE_FAILED, "订单不存在"), activity);

        assertEquals("订单不存在", ShadowToast.getTextOfLatestToast());
    }
}
