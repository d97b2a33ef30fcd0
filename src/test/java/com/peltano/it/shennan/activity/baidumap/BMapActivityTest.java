/*
 * Drives the map-picking activity end to end under Robolectric. It starts the activity with a
 * previously chosen position and location use turned off, and checks that the search box is filled
 * with that position's address. It then runs a place search, long-presses where a result marker
 * points and confirms. The result intent is checked under the same extra keys the start intent
 * used, and its position bundle is read back through LocationAddress.fromBundle. The main looper
 * is idled after each action so that work the activity posts finishes before the next assertion.
 */
package com.peltano.it.shennan.activity.baidumap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;

import com.peltano.it.shennan.common.bdmap.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import res.AppResource;

@RunWith(RobolectricTestRunner.class)
public class BMapActivityTest {

    @Test
    public void searchesPlacesAndReturnsALongPressedPositionWithItsAddress() {
        // a caller handing back a position it got before: the civic centre
        LocationInfo.LocationAddress start = LocationInfo.create(RuntimeEnvironment.getApplication()).getAddress();
        // Only the coordinates are set here. The address text asserted below is not set by the
        // test, so the activity obtains it after start.
        start.setLatitude(22.5431);
        start.setLongitude(114.0579);
        // "uselc" and "posdt" are also the keys the result intent is checked for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BMapActivity.class)
                .putExtra("uselc", false).putExtra("posdt", start.toBundle());
        BMapActivity activity = Robolectric.buildActivity(BMapActivity.class, intent).setup().get();
        // Lets work posted during setup finish, such as filling the search box, before the box is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AutoCompleteTextView input = (AutoCompleteTextView) activity.findViewById(AppResource.id.bdmapsearchkey);
        assertEquals("福田区福中三路1号", input.getText().toString());

        input.setText("深圳");
        activity.findViewById(AppResource.id.bdmapsearch).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // support-v4 r7 wraps the fragment's own view in a frame
        ViewGroup map = (ViewGroup) ((ViewGroup) activity.getSupportFragmentManager().findFragmentById(AppResource.id.bmap).getView()).getChildAt(0);
        assertEquals(5, map.getChildCount()); // one marker per hit

        View marker = map.getChildAt(0);
        // Clicking a marker shows a toast with the hit's name and address joined by ": ".
        marker.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("深圳图书馆: 福田区福中一路2001号", ShadowToast.getTextOfLatestToast());

        // a long press where the marker points
        float x = marker.getTranslationX() + marker.getWidth() / 2f, y = marker.getTranslationY() + marker.getHeight();
        // Both events share this down time, so the map sees them as one gesture.
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time passes between down and up. That is longer than Android's
        // default long-press timeout of 500 ms, so the map treats it as a long press rather than a
        // tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        map.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(AppResource.id.bdmapchecked).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The default passed here is true, so false proves the activity actually wrote the flag.
        assertFalse(result.getBooleanExtra("uselc", true));
        Bundle position = result.getBundleExtra("posdt");
        // The tolerance of 1e-4 degrees is about 11 m of latitude, so the picked point only has to
        // land within that distance.
        assertEquals(22.5473, position.getDouble("mLatitude"), 1e-4);
        assertEquals(114.0560, position.getDouble("mLongitude"), 1e-4);
        assertEquals("深圳市", position.getString("mCity"));
        // The bundle round-trips through fromBundle, so the keys the activity wrote must be the
        // ones LocationAddress reads.
        assertEquals("福田区福中一路2001号", LocationInfo.LocationAddress.fromBundle(position).getFullAddress());
    }
}
