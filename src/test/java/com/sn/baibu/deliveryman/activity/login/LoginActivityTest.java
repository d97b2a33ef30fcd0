package com.sn.baibu.deliveryman.activity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;
import static testsupport.Ui.await;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sn.baibu.deliveryman.R;
import com.sn.baibu.deliveryman.activity.my.MyInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * Drives login from the My page against the running backend. Before login the page shows the
 * not-logged-in text, and its header opens LoginActivity. There, an empty account or an empty
 * password is refused with a toast at once, and a wrong password gets the server's message. The
 * right password finishes the login screen. Back on the My page, after a pause and resume, the
 * courier's name and avatar show, and the header now opens the accounts screen with the account in
 * use.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: the avatar's colour is checked
public class LoginActivityTest {

    @Before
    public void setUp() {
        // The backend must be up before any screen sends a request.
        Backend.ensureRunning();
        // Toasts show only while the app's task is in front (UIUtil.isAppOnTop).
        appOnTop(MyInfoActivity.class);
    }

    @Test
    public void theMyPageLogsInWithTheRightPasswordOnlyThenShowsTheCourierAndTheAccount() throws Exception {
        // The controller is kept so the page can be paused and resumed after logging in.
        ActivityController<MyInfoActivity> my = Robolectric.buildActivity(MyInfoActivity.class).setup();
        MyInfoActivity myPage = my.get();
        assertEquals(myPage.getString(R.string.msg_my_not_login), text(myPage.findViewById(R.id.tv_my_nickname)));

        // The clickable header is the avatar's parent view.
        View header = (View) myPage.findViewById(R.id.img_my_head).getParent();
        header.performClick();
        // Built from the intent the My page just started, so it gets the same extras.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(myPage).getNextStartedActivity()).setup().get();
        // The seller account stays empty throughout; an empty courier account is refused before
        // the password is looked at.
        logIn(login, "", "", "123456");
        assertEquals(login.getString(R.string.msg_login_account_input), ShadowToast.getTextOfLatestToast());
        logIn(login, "", "courier01", "");
        assertEquals(login.getString(R.string.msg_login_password_input), ShadowToast.getTextOfLatestToast());
        logIn(login, "", "courier01", "bad");
        // A wrong password is rejected by the server, so the toast arrives asynchronously and is
        // awaited.
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        logIn(login, "", "courier01", "123456");
        await(login::isFinishing);

        // Pausing and resuming the page, as when coming back from the login screen, lets it show
        // the new login state.
        my.pause().resume();
        assertEquals("张伟", text(myPage.findViewById(R.id.tv_my_nickname)));
        ImageView head = myPage.findViewById(R.id.img_my_head);
        // The avatar loads asynchronously; 0xFF4285F4 is that colour as opaque ARGB.
        await(() -> centrePixel(head) == 0xFF4285F4); // avatar1.png is all #4285F4

        // Logged in, the header opens the accounts screen, which lists the account in use.
        header.performClick();
        AccountsActivity accounts = Robolectric.buildActivity(AccountsActivity.class, shadowOf(myPage).getNextStartedActivity()).setup().get();
        ListView list = accounts.findViewById(R.id.listview);
        // Exactly one account is listed after the single login.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("张伟", text(row.findViewById(android.R.id.text1)));
        assertEquals("courier01", text(row.findViewById(android.R.id.text2)));
    }

    private static void logIn(LoginActivity login, String seller, String courier, String password) {
        ((TextView) login.findViewById(R.id.et_seller_account)).setText(seller);
        ((TextView) login.findViewById(R.id.et_deliveryman_account)).setText(courier);
        ((TextView) login.findViewById(R.id.et_login_password)).setText(password);
        login.findViewById(R.id.tv_login).performClick();
    }

    private static int centrePixel(ImageView image) {
        // Returns 0 while no bitmap is shown; that never equals an opaque colour, so await keeps
        // polling.
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // For a 100 × 100 bitmap this samples (50, 50).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
