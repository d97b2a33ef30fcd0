package com.sn.baibu.deliveryman;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltano.it.shennan.common.bdmap.LocationInfo;
import com.sn.baibu.deliveryman.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.Backend;

/**
 * Runs the app on its host here, Robolectric: the manifest's Application and the launcher
 * activity, then prints the texts the launcher shows. Left out of the test run; README names the
 * command (mvn test -Dtest=AppStart).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    /** Before Robolectric creates the Application, whose start asks the backend for the photo sizes. */
    @BeforeClass
    public static void startBackend() {
        Backend.ensureRunning();
    }

    @Test
    public void start() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the host starts the current tab's activity (Robolectric's TabHost only keeps the tabs)
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        Activity top = Robolectric.buildActivity(Class.forName(tab.getComponent().getClassName())
                .asSubclass(Activity.class), tab).setup().get();
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        System.out.println("== " + top.getClass().getSimpleName());
        print(top.getWindow().getDecorView());
        System.out.println("== " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
        System.out.println("== location: " + LocationInfo.create(main).getAddress().getFullAddress());
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
