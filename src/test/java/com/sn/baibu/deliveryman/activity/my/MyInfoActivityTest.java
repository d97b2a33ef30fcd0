/*
 * Checks two rows of the My page. The image-cache row must count a 1 MiB file placed in the image
 * folder, then read 0.00M once clearing is confirmed. The data-saving box, once ticked, must show
 * ticked again on a new page after NetImageView reads the saved state back.
 */
package com.sn.baibu.deliveryman.activity.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.peltano.it.shennan.activity.ui.NetImageView;
import com.sn.baibu.deliveryman.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.RandomAccessFile;

import util.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class MyInfoActivityTest {

    @Test
    public void clearingTheImageCacheResetsTheShownSize() throws Exception {
        try (RandomAccessFile cached = new RandomAccessFile(new File(StoragePaths.getImagePath(), "cached.png"), "rw")) {
            // setLength extends the file to 1048576 bytes, 1 MiB, shown as at least 1.00M.
            cached.setLength(1048576);
        }
        MyInfoActivity my = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        TextView size = my.findViewById(R.id.tv_imagecache_size);
        // the other cache folders (the log among them) may hold a little more
        assertTrue(Float.parseFloat(size.getText().toString().replace("M", "")) >= 1.0f);

        ((View) size.getParent()).performClick();
        // Confirms clearing in the dialog the row's click opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ensure).performClick();
        // Lets the clearing's result reach the label before the text is read.
        shadowOf(Looper.getMainLooper()).idle();
        // After clearing, the size is shown with two decimals.
        assertEquals("0.00M", size.getText().toString());
    }

    @Test
    public void theDataSavingBoxKeepsItsStateAcrossARestart() {
        MyInfoActivity my = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        CheckBox box = my.findViewById(R.id.cb_network_poorflow);
        // Data saving starts off.
        assertFalse(box.isChecked());
        ((View) box.getParent()).performClick();
        assertTrue(box.isChecked());

        // A restart reads the setting back from the prefs (App.initServices), then the page shows it.
        NetImageView.readPoorFlowState(RuntimeEnvironment.getApplication());
        MyInfoActivity again = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        assertTrue(((CheckBox) again.findViewById(R.id.cb_network_poorflow)).isChecked());
    }
}
