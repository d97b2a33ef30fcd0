// Stand-in for the Tencent open SDK's Global: the running app's package name and files dir, taken from its Application; never throws.
package com.tencent.open.utils;

import java.io.File;

import android.content.Context;

public class Global {

	/**
	 * The Application of the running process, or null when there is none yet.
	 */
	private static Context getContext() {
		try {
			return (Context) Class.forName("android.app.ActivityThread")
					.getMethod("currentApplication").invoke(null);
		} catch (Throwable e) {
			return null;
		}
	}

	public static String getPackageName() {
		try {
			Context context = getContext();
			return context == null ? null : context.getPackageName();
		} catch (Throwable e) {
			return null;
		}
	}

	public static File getFilesDir() {
		try {
			Context context = getContext();
			return context == null ? null : context.getFilesDir();
		} catch (Throwable e) {
			return null;
		}
	}
}
