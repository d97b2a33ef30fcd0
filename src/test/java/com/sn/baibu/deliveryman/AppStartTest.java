/*
 * Starts the app under Robolectric and checks its start-up state. The Application must be
 * DeliveryManApp with a session store in place. MainActivity must hold four tabs, open on tab 0
 * with OrderViewActivity as that tab's content and the home button selected. Once the main looper
 * has run, a location fix must have been saved. The second test opens tab 3 through the "goto"
 * extra and checks how the tab buttons treat it.
 */
package com.sn.baibu.deliveryman;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TabHost;

import com.peltano.it.shennan.app.App;
import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.sn.baibu.deliveryman.activity.MainActivity;
import com.sn.baibu.deliveryman.activity.order.OrderViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void theAppStartsOnItsFourTabsWithTheOrdersOnTopAndSavesTheLocationFix() {
        assertTrue(App.getInstance() instanceof DeliveryManApp);
        assertNotNull(SessionManager.getStore());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabHost tabs = main.getTabHost();
        // Each tag must have a tab spec; the loop checks presence only, not order or index.
        for (String tag : new String[] { "tab_home", "tab_square", "tab_my", "tab_square_my" }) {
            assertNotNull(shadowOf(tabs).getSpecByTag(tag));
        }
        assertEquals(0, tabs.getCurrentTab());
        // The current tab's content is an intent; its component names the activity the tab shows.
        assertEquals(OrderViewActivity.class.getName(),
                shadowOf(shadowOf(tabs).getCurrentTabSpec()).getContentAsIntent().getComponent().getClassName());
        assertTrue(main.findViewById(R.id.main_tab_home).isSelected());

        // the stand-in location client's fix, reverse geocoded and saved
        shadowOf(Looper.getMainLooper()).idle();
        LocationInfo.LocationAddress saved = LocationInfo.create(RuntimeEnvironment.getApplication()).getAddress();
        // The saved coordinates must match within 1e-6 degrees.
        assertEquals(22.5431, saved.latitude, 1e-6);
        assertEquals(114.0579, saved.longitude, 1e-6);
        assertNotNull(saved.city);
    }

    @Test
    public void theTabThatTheIntentAsksForOpensAndTheOwnSquareStaysTheSquareButtonsTab() {
        // The "goto" extra picks the tab index to open on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("goto", 3);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(3, main.getTabHost().getCurrentTab());
        main.findViewById(R.id.main_tab_home).performClick();
        main.findViewById(R.id.main_tab_square).performClick();
        // After a detour to home, the square button leads back to tab 3, not to another tab.
        assertEquals(3, main.getTabHost().getCurrentTab());
    }
}
