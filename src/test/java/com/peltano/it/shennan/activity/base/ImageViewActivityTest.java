/*
 * Exercises the full-screen image viewer with local PNGs written to a temporary folder and passed
 * to it as cache keys. One test pages through images and deletes one; the other checks that a
 * sideways drag turns pages only while the photo is unzoomed. Touch input comes from touch, which
 * stamps each event 10 ms after the previous one through the shared time field, and from dragLeft,
 * which also steps the pager's scroller frame by frame. waitUntilLoaded follows every page change,
 * because the checks read a page's views and pixels only after its image has arrived.
 */
package com.peltano.it.shennan.activity.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import com.peltano.it.shennan.activity.ui.NetImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import com.sn.baibu.deliveryman.R;

import res.AppResource.IdRes;

@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    /**
     * The folder and its PNGs are deleted after each test, so each test writes its own.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void pagesThroughTwoImagesAndReturnsTheRestAfterADelete() throws Exception {
        // Both images are identical; only their keys differ, which is enough for the delete check.
        String[] urls = {image("a.png"), image("b.png")};
        // as the new-message screen starts it (SquareImageClickListener)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("currentIndex", 0).putExtra("urls", urls).putExtra("mode", 1);
        // The extras ask for the first URL, pass the URL array, and set mode 1, the start under
        // which this test finds the delete icon and its dialog.
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        waitUntilLoaded(activity, 0);
        // The counter reads position + 1 over the URL count, so index 0 of 2 shows 1/2.
        assertEquals("1/2", activity.pageNumText.getText().toString());

        activity.viewPager.setCurrentItem(1);
        waitUntilLoaded(activity, 1);
        assertEquals("2/2", activity.pageNumText.getText().toString());

        // The right icon opens a confirm dialog. Confirming removes the current page, here the
        // second, which leaves one URL, so the counter reads 1/1.
        activity.findViewById(IdRes.action_bar_right_icon).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        assertEquals("1/1", activity.pageNumText.getText().toString());

        // Back finishes with RESULT_OK and the remaining URLs under "photolist", here only the
        // first.
        activity.findViewById(IdRes.action_bar_back).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[] {urls[0]}, shadowOf(activity).getResultIntent().getStringArrayExtra("photolist"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels: which half of the photo shows
    public void aSidewaysDragTurnsAnUnzoomedPhotoAndMovesAZoomedOne() throws Exception {
        // Three images give the second page a neighbour on each side, so a drag that moved the
        // pager would change the counter either way.
        String[] urls = {image("a.png"), image("b.png"), image("c.png")};
        // as a message's photo grid starts it (ImageGridClickListener)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewActivity.class)
                .putExtra("currentIndex", 0).putExtra("urls", urls);
        // This start has no mode extra.
        ImageViewActivity activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        waitUntilLoaded(activity, 0);
        ViewPager pager = activity.viewPager;
        // Moving a finger across half the width to the left turns page 1 into page 2.
        dragLeft(pager);
        assertEquals("2/3", activity.pageNumText.getText().toString());
        waitUntilLoaded(activity, 1);

        // pinch x2 about the centre: the second finger moves away from the first
        int x = pager.getWidth() / 2, y = pager.getHeight() / 2;
        touch(pager, MotionEvent.ACTION_DOWN, x - 20, y);
        // Pointer actions carry the changing finger's index in the bits above
        // ACTION_POINTER_INDEX_SHIFT (8). Here that is 5 | 1 << 8 = 0x105, meaning the second
        // finger went down.
        touch(pager, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - 20, y, x + 20, y);
        touch(pager, MotionEvent.ACTION_MOVE, x - 20, y, x + 60, y);
        touch(pager, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, x - 20, y, x + 60, y);
        touch(pager, MotionEvent.ACTION_UP, x - 20, y);
        // Pages carry their position as their tag, which is how both this line and waitUntilLoaded
        // find them.
        View photo = pager.findViewWithTag(1).findViewById(IdRes.images_view_img);
        // Suppose the photo fills the page width and is zoomed 2x about the middle. The view's
        // quarter point then shows the image's 3/8 point, which is in the red half.
        assertEquals(Color.RED, leftQuarterPixel(photo));
        dragLeft(pager);
        assertEquals("2/3", activity.pageNumText.getText().toString());
        // The same drag that turned pages before now leaves the counter at 2/3 and pans the photo
        // instead. At 2x, half the view width is a quarter of the image, so the quarter point
        // moves from 3/8 to 5/8, into the blue half.
        assertEquals(Color.BLUE, leftQuarterPixel(photo));
    }

    /**
     * Event time shared by all touch calls, so events keep increasing across gestures. It starts
     * at 0 for each test because JUnit makes a new instance per test.
     */
    private long time;

    /** A finger from three quarters to a quarter of the pager's width, in eight moves. */
    private void dragLeft(ViewPager pager) {
        // For example, with w = 480 the finger goes down at 360, moves in steps of 30 to 120, and
        // lifts at 120, half the width in all.
        int w = pager.getWidth(), y = pager.getHeight() / 2;
        touch(pager, MotionEvent.ACTION_DOWN, w * 3 / 4, y);
        for (int i = 1; i <= 8; i++) {
            touch(pager, MotionEvent.ACTION_MOVE, w * 3 / 4 - i * w / 16, y);
        }
        touch(pager, MotionEvent.ACTION_UP, w / 4, y);
        // the frames that would draw the pager, each one scrolling it a step
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** One event of fingers at (x, y) pairs, 10 ms after the last. */
    private void touch(View view, int action, int... xy) {
        // Values are read as (x, y) pairs. An odd trailing value is dropped by the integer
        // division.
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        int[] ids = new int[coords.length];
        for (int i = 0; i < coords.length; i++) {
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            // Pointer ids equal their indexes, so the second finger keeps id 1 through a gesture.
            ids[i] = i;
        }
        time += 10;
        // Every event uses down time 0, and the argument list sets metaState 0, precision 1 in x
        // and y, and zero device, edge flags, source and flags.
        MotionEvent event = MotionEvent.obtain(0, time, action, coords.length, ids, coords, 0, 1, 1, 0, 0, 0, 0);
        view.dispatchTouchEvent(event);
        // The view handles the event during dispatch, so the event goes back to the pool straight
        // afterwards.
        event.recycle();
    }

    private static int leftQuarterPixel(View photo) {
        // Draws the photo view into an ARGB bitmap of its own size. The pixels are real only
        // because the test runs in NATIVE graphics mode.
        Bitmap shot = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        photo.draw(new Canvas(shot));
        // Samples at a quarter of the width and half the height, which is inside the red half when
        // the photo is unzoomed and fills the width.
        return shot.getPixel(photo.getWidth() / 4, photo.getHeight() / 2);
    }

    /** A photo red on its left half, blue on its right. */
    private String image(String name) throws Exception {
        File file = new File(folder.getRoot(), name);
        // 640 by 640 RGB. Index i maps to x = i % 640 and y = i / 640; for example i = 641 is (1,
        // 1), which is red because x < 320.
        BufferedImage picture = new BufferedImage(640, 640, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 640 * 640; i++) {
            picture.setRGB(i % 640, i / 640, i % 640 < 320 ? 0xff0000 : 0x0000ff);
        }
        ImageIO.write(picture, "png", file);
        // The activity receives the key made from the file path, not the path itself.
        return NetImageView.toCacheKey(file.getAbsolutePath());
    }

    /** Until the page's image has arrived: its progress and failure views are gone. */
    private static void waitUntilLoaded(ImageViewActivity activity, int position) throws InterruptedException {
        // Ten seconds of wall-clock time. Real time passes between looper idles, so results posted
        // from other threads get a chance to arrive.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            View page = activity.viewPager.findViewWithTag(position);
            // The page is null until the pager has created it. Both hint views must be GONE, so a
            // failed load does not count as loaded.
            if (page != null && page.findViewById(IdRes.images_view_progress).getVisibility() == View.GONE
                    && page.findViewById(IdRes.images_view_download_fail_hint).getVisibility() == View.GONE) {
                return;
            }
            Thread.sleep(20);
        }
        // Fails with the page's position instead of letting a later check run against a page that
        // never loaded.
        throw new AssertionError("image " + position + " not shown");
    }
}
