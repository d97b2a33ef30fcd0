/*
 * Exercises the square screens against a live server. Each test posts through the app's API using
 * text tagged with a per-instance nanosecond stamp, then opens SquareActivity and awaits the
 * posted text in the adapter. It then drives taps, long-press dialog items and pull gestures
 * through the SquareTests helpers. It checks rows, toasts, the share log, the clipboard, and the
 * tabs of SquareSelfActivity. Several tests switch between two courier logins to act on another
 * author's content.
 */
package com.peltano.it.shennan.activity.square;

import static com.peltano.it.shennan.activity.square.SquareTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;
import static testsupport.Ui.await;
import static testsupport.Ui.login;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.it.shennan.activity.square.adapter.SquareMessageAdapter;
import com.peltano.it.shennan.model.square.SquareMessage;
import com.peltano.it.shennan.model.square.SquareMessageApi;
import com.peltano.it.shennan.model.square.req.NewSquareMessageReplyReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

import res.R;
import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SquareActivityTest {

    /** This test's messages: the server keeps every test's messages. */
    private final String text = "msg " + System.nanoTime();
    private SquareActivity square;
    private SquareMessageAdapter list;

    @Before
    public void logIn() {
        // Login must come before any post, because post reads the logged-in user's key from
        // SessionManager.
        login("courier01", "123456");
        appOnTop(SquareActivity.class);
    }

    /** Opens the nearby square and waits for the message with this text. */
    private void open(String content) throws Exception {
        // A fresh activity is built on each call, and list is read from this instance's decor view
        // so it holds that instance's adapter.
        square = Robolectric.buildActivity(SquareActivity.class).setup().get();
        list = list(square.getWindow().getDecorView());
        // Opening succeeds only once the server's message with the given text has reached the
        // adapter.
        await(() -> find(list, content) != null);
    }

    @Test
    public void theSquareListsTheServersMessagesAndPagesOnPullUp() throws Exception {
        // Twenty-five posts exceed one page. The first page holds 20 messages, newest first: 24
        // down to 5. So message 24 is shown and message 4 is not.
        for (int i = 0; i < 25; i++) {
            post(text + " " + i);
        }
        open(text + " 24");
        assertEquals(20, list.getCount());
        assertNull(find(list, text + " 4"));
        // a row used again for a message without an author shows no earlier author's name
        SquareMessage anonymous = find(list, text + " 23");
        // Clearing the author of message 23 and passing the row built for message 24 as
        // convertView checks that getView resets the nickname to empty instead of keeping the
        // earlier author's name.
        anonymous.MemberUser = null;
        View reused = list.getView(list.indexOf(anonymous), row(list, text + " 24"), new FrameLayout(square));
        assertEquals("", ((TextView) reused.findViewById(R.id.square_message_user_nickname)).getText().toString());
        // Pulling up loads the next page and appends it. Index 20 then holds message 4, the first
        // one after the 20 already shown, and message 0 arrives as well.
        pull(square.getWindow().getDecorView(), false);
        await(() -> find(list, text + " 0") != null);
        assertEquals(text + " 4", list.getItem(20).Content);

        // Tab 0 of the own square lists the user's own messages and pages the same way on pull-up.
        View mine = tab(Robolectric.buildActivity(SquareSelfActivity.class).setup().get(), 0);
        await(() -> find(list(mine), text + " 24") != null);
        assertNull(find(list(mine), text + " 4"));
        pull(mine, false);
        await(() -> find(list(mine), text + " 0") != null);
    }

    @Test
    public void aReplyShowsUnderTheMessageAndInTheRepliedTab() throws Exception {
        post(text);
        open(text);
        // The reply box is on the square screen itself. Sending adds one entry to the message's
        // replies, which the await polls for.
        row(list, text).findViewById(R.id.square_message_reply).performClick();
        ((EditText) square.findViewById(R.id.et_reply_message)).setText("re: " + text);
        square.findViewById(R.id.btn_send).performClick();
        await(() -> find(list, text).replies.size() == 1);
        ViewGroup replies = row(list, text).findViewById(R.id.square_message_replies_container);
        // A reply row shows the author's nickname, a colon, then the reply text. The expected
        // nickname is the logged-in courier's.
        assertEquals("张伟:re: " + text, ((TextView) replies.getChildAt(0).findViewById(R.id.reply_msg_content)).getText().toString());

        // Tab 3 of the own square lists messages the user replied to.
        SquareMessageAdapter replied = list(tab(Robolectric.buildActivity(SquareSelfActivity.class).setup().get(), 3));
        await(() -> find(replied, text) != null);
    }

    @Test
    public void likeAndUnlikeShowInTheRowAndTheLikedTab() throws Exception {
        // Like uses tab 2 and the pressed like icon msg_zan_press.
        markAndUnmark(R.id.square_message_ilike, R.drawable.msg_zan_press, 2, SquareMessage::iLiked,
                R.string.square_ilike, R.string.square_ilike_cancel);
    }

    @Test
    public void faqAndUnFaqShowInTheRowAndTheFaqTab() throws Exception {
        // FAQ uses tab 1, and its pressed icon is the collect drawable.
        markAndUnmark(R.id.square_message_faq, R.drawable.product_detail_new_collect_pressed, 1, SquareMessage::iFAQed,
                R.string.square_ifaq, R.string.square_ifaq_cancel);
    }

    /** Marks a message from the square, then unmarks it from the own square's tab, which then drops it. */
    private void markAndUnmark(int icon, int markedIcon, int tab, Predicate<SquareMessage> marked, int markedToast,
            int unmarkedToast) throws Exception {
        post(text);
        open(text);
        // The same icon toggles the mark. Clicking it in the square marks the message and toasts
        // markedToast. Clicking it again in the own tab unmarks it and removes it from that tab.
        row(list, text).findViewById(icon).performClick();
        await(() -> marked.test(find(list, text)));
        assertEquals(square.getString(markedToast), ShadowToast.getTextOfLatestToast());
        // row() rebuilds the view from the updated message, so its icon reflects the new state.
        // The drawable's source resource id is compared.
        ImageView shown = row(list, text).findViewById(icon);
        assertEquals(markedIcon, shadowOf(shown.getDrawable()).getCreatedFromResId());

        SquareSelfActivity self = Robolectric.buildActivity(SquareSelfActivity.class).setup().get();
        SquareMessageAdapter own = list(tab(self, tab));
        await(() -> find(own, text) != null);
        row(own, text).findViewById(icon).performClick();
        await(() -> find(own, text) == null);
        assertEquals(self.getString(unmarkedToast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareHandsTheMessageToTheShareService() throws Exception {
        post(text);
        open(text);
        // Share opens a list dialog whose item 0 sends to the timeline. The share service logs the
        // text followed by two null fields, and only the latest entry under its tag is checked.
        row(list, text).findViewById(R.id.square_message_share).performClick();
        choose(0);
        List<ShadowLog.LogItem> shared = ShadowLog.getLogsForTag("SquareSenderService");
        assertEquals("timeline: " + text + " | null | null", shared.get(shared.size() - 1).msg);
    }

    @Test
    public void copyFromTheLongPressMenuPutsTheTextOnTheClipboard() throws Exception {
        post(text);
        open(text);
        row(list, text).performLongClick();
        choose(4); // own message: FAQ, like, reply, share, copy
        ClipboardManager clipboard = (ClipboardManager) square.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aReportOfAnotherCouriersReplyReachesTheServer() throws Exception {
        post(text);
        open(text);
        // The message key is kept before switching users, so the second courier can reply to it
        // directly through the API.
        String messagePK = find(list, text).MessagePK;
        login("courier02", "654321");
        assertTrue(SquareMessageApi.newSquareMessageReply(new NewSquareMessageReplyReq(messagePK,
                SessionManager.getUser().memberUserPK(), "re: " + text, "0", "0", "0"), null).isSuccess());
        // Back as the author, a pull-down reloads the list so the other courier's reply appears
        // under the message.
        login("courier01", "123456");
        pull(square.getWindow().getDecorView(), true);
        await(() -> find(list, text) != null && find(list, text).replies.size() == 1);
        ((ViewGroup) row(list, text).findViewById(R.id.square_message_replies_container)).getChildAt(0).performLongClick();
        choose(1); // another's reply: black list, report, copy
        // Choosing report starts SquareReportActivity. The test builds it from the captured
        // intent, picks the first reason row and calls onSend with a null view.
        SquareReportActivity report = Robolectric.buildActivity(SquareReportActivity.class,
                shadowOf(square).getNextStartedActivity()).setup().get();
        ((ListView) report.findViewById(R.id.listview)).getChildAt(0).performClick();
        report.onSend(null);
        // The report screen finishes after sending, and the latest toast must be the success text.
        await(report::isFinishing);
        assertEquals(report.getString(R.string.square_report_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBlackListedAuthorsMessagesLeaveTheList() throws Exception {
        // The second courier authors the message so that the first courier can act on another
        // author's post.
        login("courier02", "654321");
        post(text);
        login("courier01", "123456");
        open(text);
        row(list, text).performLongClick();
        // Item 4 of the long-press menu on another courier's message adds its author to the black
        // list, as the awaited success toast confirms.
        choose(4);
        await(() -> square.getString(R.string.square_add_blacklist_success).equals(ShadowToast.getTextOfLatestToast()));
        // Only a reload drops the black-listed author's message from the list.
        pull(square.getWindow().getDecorView(), true);
        await(() -> find(list, text) == null);
    }
}
