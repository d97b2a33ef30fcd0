/*
 * Seeds the first scanned folder with three small images and a text file, then opens the photo
 * picker with a limit of two. It waits for the grid to show a camera tile plus the three images.
 * It checks that a third check is refused. Confirming must finish with RESULT_OK and return the
 * checked paths in the order they were checked.
 */
package com.peltano.it.shennan.activity.photo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import app.photo.PhotoSelectorAdapter.PhotoItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import res.AppResource.IdRes;
import util.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class PhotoSelectorActivityTest {

    @Test
    public void listsTheScannedFolderAndReturnsTheCheckedPhotosUpToItsLimit() throws Exception {
        // the first folder it scans: the camera roll
        File camera = new File(StoragePaths.SDCARD, "DCIM/Camera");
        // The images go under StoragePaths.SDCARD so the picker's folder scan finds them.
        // name.substring(2) turns "a.jpg" into "jpg", the ImageIO format name.
        camera.mkdirs();
        for (String name : new String[] {"a.jpg", "b.png", "c.jpg"}) {
            ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), name.substring(2), new File(camera, name));
        }
        // The text file must not get a tile; the expected count of 4 below depends on it being
        // skipped.
        new File(camera, "notes.txt").createNewFile();

        // as the new-message screen starts it with 7 photos attached
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoSelectorActivity.class)
                .putExtra("photo_limit", 2).putExtra("photo_new", StoragePaths.getPhotoPath() + "/1.jpg");
        PhotoSelectorActivity activity = Robolectric.buildActivity(PhotoSelectorActivity.class, intent).setup().get();
        GridView grid = (GridView) activity.findViewById(IdRes.gridView);
        long end = System.currentTimeMillis() + 10000;
        // The folder scan is asynchronous, so the loop polls until four tiles are laid out or ten
        // seconds pass.
        while (grid.getChildCount() < 4 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(4, grid.getAdapter().getCount()); // the camera tile and the three images

        String[] checked = new String[2];
        // Child 0 is the camera tile, so children 1 to 3 are the images. The first two clicks fit
        // the limit of two, and their paths are read from each box's PhotoItem tag. The third
        // click must leave its box unchecked.
        for (int i = 1; i <= 3; i++) {
            CheckBox box = (CheckBox) grid.getChildAt(i).findViewById(IdRes.cb_check);
            box.performClick();
            if (i <= 2) {
                checked[i - 1] = ((PhotoItem) box.getTag()).path;
                assertTrue(box.isChecked());
            } else {
                assertFalse(box.isChecked()); // past the limit
            }
        }
        assertTrue(checked[0].startsWith("file://" + camera.getAbsolutePath()));

        // The right action-bar tip confirms the selection.
        activity.findViewById(IdRes.action_bar_right_tips).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(checked, shadowOf(activity).getResultIntent().getStringArrayExtra("photo_list"));
    }
}
