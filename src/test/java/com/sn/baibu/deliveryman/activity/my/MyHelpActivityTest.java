/*
 * Walks from the My page to About, then to the help list, whose two articles come from the
 * backend. Clicking the first opens its detail, which renders the article's HTML. The image loader
 * is paused, so the text is shown before the image. The invalidated flag is then cleared and the
 * loader resumed, so an invalidation seen afterwards comes from the image's arrival. Finally the
 * rendered text must carry a bold span over "签收".
 */
package com.sn.baibu.deliveryman.activity.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Ui.await;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;
import com.sn.baibu.deliveryman.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class MyHelpActivityTest {

    @Before
    public void setUp() {
        Backend.ensureRunning();
    }

    @Test
    public void theHelpListShowsTheServersArticlesAndAClickShowsOnesHtml() throws Exception {
        MyInfoActivity my = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ((View) my.findViewById(R.id.tv_version_setting).getParent()).performClick();
        MyAboutActivity about = Robolectric.buildActivity(MyAboutActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        // The version follows the app name after exactly three spaces.
        assertEquals(about.getString(R.string.app_name) + "   1.0.0", text(about.findViewById(R.id.tv_about)));
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the string, so more than one view
        // may be found; the last one found is clicked.
        about.getWindow().getDecorView().findViewsWithText(found, about.getString(R.string.title_my_setting_about_help), View.FIND_VIEWS_WITH_TEXT);
        found.get(found.size() - 1).performClick();

        MyHelpActivity help = Robolectric.buildActivity(MyHelpActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        ListView list = help.findViewById(R.id.listview);
        // The list fills asynchronously from the server, so its count is awaited.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("如何签收订单", text(list.getAdapter().getView(0, null, list)));
        assertEquals("忘记密码怎么办", text(list.getAdapter().getView(1, null, list)));

        // Clicks position 0 with id 0, the first article.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Pausing before the detail screen starts keeps its image from arriving before the
        // invalidated flag is cleared.
        ImageLoader.getInstance().pause();
        MyHelpDetailActivity detail = Robolectric.buildActivity(MyHelpDetailActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        TextView content = detail.findViewById(R.id.tv_content);
        await(() -> content.getText().toString().startsWith("打开订单，点击签收，扫描顾客的签收二维码"));
        // the article's image arrives after its text: the text is drawn again then
        shadowOf(content).clearWasInvalidated();
        ImageLoader.getInstance().resume();
        // A redraw after resume shows that the image's arrival updated the text.
        await(() -> shadowOf(content).wasInvalidated());
        Spanned html = (Spanned) content.getText();
        // The first StyleSpan found must be bold and cover exactly "签收".
        StyleSpan bold = html.getSpans(0, html.length(), StyleSpan.class)[0];
        assertEquals(Typeface.BOLD, bold.getStyle());
        assertEquals("签收", html.subSequence(html.getSpanStart(bold), html.getSpanEnd(bold)).toString());
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
