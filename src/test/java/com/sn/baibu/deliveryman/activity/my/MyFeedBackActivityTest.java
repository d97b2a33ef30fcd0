/*
 * Chooses the second feedback kind through the kind dialog and checks that the label shows it. It
 * then fills in the text and contact, submits, and checks the exact toast that lists all three.
 */
package com.sn.baibu.deliveryman.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.appOnTop;

import android.widget.EditText;
import android.widget.TextView;

import com.sn.baibu.deliveryman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyFeedBackActivityTest {

    @Test
    public void theFeedbackScreenSubmitsTheChosenKindTheTextAndTheContact() {
        // Toasts show only while the app's task is in front (UIUtil.isAppOnTop).
        appOnTop(MyFeedBackActivity.class);

        MyFeedBackActivity feedback = Robolectric.buildActivity(MyFeedBackActivity.class).setup().get();
        // The click handlers are called directly, with no view, instead of through a click.
        feedback.onSelectKind(null);
        // Item 1 is the second entry, so the expected text is read from index 1 of the same array.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String kind = feedback.getResources().getStringArray(R.array.feedback_kind)[1];
        assertEquals(kind, ((TextView) feedback.findViewById(R.id.tv_feedback_kind)).getText().toString());

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("扫码太慢");
        ((EditText) feedback.findViewById(R.id.et_feedback_contact)).setText("13800000000");
        feedback.onSubmit(null);
        // The toast holds three lines, each a label with its value, joined by newlines.
        assertEquals("反馈类型:" + kind + "\n反馈内容:扫码太慢\n联系方式:13800000000", ShadowToast.getTextOfLatestToast());
    }
}
