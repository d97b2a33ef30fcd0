package com.peltano.it.shennan.activity.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peltano.it.shennan.activity.ui.NetImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import com.sn.baibu.deliveryman.R;

import res.AppResource.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pagesThroughTwoImagesAndReturnsTheRestAfterADelete() throws Exception {
        String[] urls = {image("a.png"), image("b.png")};
        // as the new-message screen starts it (SquareImageClickListener)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("currentIndex", 0).putExtra("urls", urls).putExtra("mode", 1);
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        waitUntilLoaded(activity, 0);
        assertEquals("1/2", activity.pageNumText.getText().toString());

        activity.viewPager.setCurrentItem(1);
        waitUntilLoaded(activity, 1);
        assertEquals("2/2", activity.pageNumText.getText().toString());

        activity.findViewById(IdRes.action_bar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        assertEquals("1/1", activity.pageNumText.getText().toString());

        activity.findViewById(IdRes.action_bar_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[] {urls[0]}, shadowOf(activity).getResultIntent().getStringArrayExtra("photolist"));
    }

    private String image(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", file);
        return NetImageView.toCacheKey(file.getAbsolutePath());
    }

    /** Until the page's image has arrived: its progress and failure views are gone. */
    private static void waitUntilLoaded(ImageViewActivity activity, int position) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.viewPager.findViewWithTag(position);
            if (page != null && page.findViewById(IdRes.images_view_progress).getVisibility() == View.GONE
                    && page.findViewById(IdRes.images_view_download_fail_hint).getVisibility() == View.GONE) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("image " + position + " not shown");
    }
}
