/*
 * Chooses between older and newer Android APIs by the running SDK level.
 */
package util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

/**
 * 用于适配不同的SDK
 *
 */
public class ViewUtils {

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    @SuppressWarnings("deprecation")
	@SuppressLint("NewApi")
    public static void removeLayoutListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnGlobalLayoutListener victim) {
        // From API 16 the renamed removeOnGlobalLayoutListener is used, while older releases only
        // have removeGlobalOnLayoutListener. The annotations silence the lint and deprecation
        // warnings that this split causes.
        if (ViewUtils.isSdkAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            viewTreeObserver.removeOnGlobalLayoutListener(victim);
        } else {
            viewTreeObserver.removeGlobalOnLayoutListener(victim);
        }
    }
}
