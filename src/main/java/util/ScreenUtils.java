/*
 * Reads the pixel width or height of the activity's default display, filling a fresh
 * DisplayMetrics through one shared helper on every call.
 */
package util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸工具类
 *
 */
public final class ScreenUtils {

    /**
     * Display width in pixels.
     */
    public static int getScreenWidth(final Activity activity) {
        return displayMetrics(activity).widthPixels;
    }

    /**
     * Display height in pixels.
     */
    public static int getScreenHeight(final Activity activity) {
        return displayMetrics(activity).heightPixels;
    }

    /**
     * Nothing is cached, so a rotation between calls shows up in the next result.
     */
    private static DisplayMetrics displayMetrics(final Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
