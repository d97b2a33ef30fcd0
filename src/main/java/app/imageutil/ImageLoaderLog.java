/*
 * Writes image-loader log lines to the Android log under ImageLoader.TAG at debug, info, warn or
 * error priority; each level goes through println, which does nothing while disabled is set.
 */
package app.imageutil;

import android.util.Log;

import com.peltano.it.shennan.common.imageloader.core.ImageLoader;

public final class ImageLoaderLog {
	private static volatile boolean disabled = false;

	public static void debug(String msg, Object... objs) {
		println(Log.DEBUG, null, msg, objs);
	}

	public static void info(String msg, Object... objs) {
		println(Log.INFO, null, msg, objs);
	}

	public static void warn(String msg, Object... objs) {
		println(Log.WARN, null, msg, objs);
	}

	public static void error(Throwable throwable) {
		println(Log.ERROR, throwable, null, new Object[0]);
	}

	public static void error(String msg, Object... objs) {
		println(Log.ERROR, null, msg, objs);
	}

	private static void println(int priority, Throwable throwable, String msg, Object... objs) {
		if (!disabled) {
			String logMsg = msg;
			// Formatting runs only when arguments exist, so a bare message containing % prints
			// unchanged.
			if (objs.length > 0) {
				logMsg = String.format(msg, objs);
			}
			if (throwable != null) {
				// With no message, the throwable's own message heads the line, and its toString()
				// follows after a newline.
				String message = logMsg == null ? throwable.getMessage() : logMsg;
				logMsg = String.format("%1$s%n%2$s", message, throwable.toString());
			}
			Log.println(priority, ImageLoader.TAG, logMsg);
		}
	}
}
