/*
 * Drives the city chooser against a running backend and checks its result. It starts the activity
 * and polls the main looper until the list has rows. It then clicks a province row and a city row
 * by their exact text. Last, it checks that the activity finishes with RESULT_OK and an Intent
 * carrying the joined name and the city code.
 */
package com.peltano.it.shennan.activity.general;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import res.AppResource.IdRes;
import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
public class ChoseCitysActivityTest {

    @Test
    public void drillsFromAProvinceToACityAndReturnsIt() throws Exception {
        // The list is filled from the backend, so the backend must be up before the activity is
        // built.
        Backend.ensureRunning();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoseCitysActivity.class);
        ChoseCitysActivity activity = Robolectric.buildActivity(ChoseCitysActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(IdRes.citylist);
        // Rows arrive asynchronously, and idling the main looper runs the callbacks already
        // posted. The ten-second limit makes a dead backend fail later, as a missing-row
        // AssertionError, instead of hanging the test.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // A row ending in " >" drills down a level. After this click the result label shows only
        // the province.
        click(list, "广东省 >");
        assertEquals("广东省", ((TextView) activity.findViewById(IdRes.tv_result_address)).getText().toString());
        click(list, "深圳市");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        // The returned name is the province text directly followed by the city text, with no
        // separator.
        assertEquals("广东省深圳市", result.getStringExtra("city_name"));
        assertEquals("440300", result.getStringExtra("city_code"));
    }

    /** Clicks the row showing text. */
    private static void click(ListView list, String text) {
        // Idling first lets the list rebuild its rows after the previous click. Rows are matched
        // by exact text, and performItemClick gets the index as both position and id. If no row
        // matches, an AssertionError names the text.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.equals(((TextView) list.getChildAt(i)).getText().toString())) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }
}
