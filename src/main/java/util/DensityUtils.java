/*
 * Converts dp to pixels by screen density, adding 0.5 before truncating, so density 1.5 and 10.5dp
 * give 16.
 */
package util;

import android.content.Context;

/**
 * 与屏幕密度相关的工具类
 *
 */
public final class DensityUtils {

    public static int dpToPx(final Context context, final float sizeInDp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((double) scale * sizeInDp + 0.5);
    }
}
