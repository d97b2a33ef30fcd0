/*
 * Logging entry point with one lazily created shared instance. Every entry goes to e_2.a, and also
 * to the instance's b when d_2.a_2.a accepts the level against c_2.b. b is built over the static
 * c, whose file c() picks once at class load. After a new instance is created, the next entry is
 * preceded by a package version line at level 32, sent to both outputs. b() retires the instance,
 * so the next call builds a fresh one.
 */
package com.tencent.open.a;

import android.os.Environment;
import android.text.TextUtils;

import com.tencent.open.utils.Global;

import java.io.File;

public class f_2 {
	/**
	 * volatile so that the double-checked locking in a() does not hand out a partly built
	 * instance.
	 */
	public static volatile f_2 a = null;
	// set when a new instance is created, so the SDK version line is logged once before the next entry
	private static boolean d = false;

	protected static final b_2 c;
	static {
		int bufferSize = c_2.m;
		long saveTimeInterval = c_2.n;
		File logFile = c();
		c = new b_2(logFile, bufferSize, c_2.g,
				c_2.h, c_2.c, c_2.i,
				10, c_2.e,
				saveTimeInterval);
	}

	/**
	 * Each time a new instance is created, d is set so the version line is written again.
	 */
	public static f_2 a() {
		if (a == null) {
			synchronized (f_2.class) {
				if (a == null) {
					d = true;
					a = new f_2();
				}
			}
		}
		return a;
	}

	protected a_2 b;

	private f_2() {
		b = new a_2(c);
	}

	protected void a(int logLevel, String tag, String msg,
			Throwable throwable) {

		// If the package name is empty, d stays set and the version line is tried again on the
		// next entry.
		if (d) {
			String pkgName = Global.getPackageName();
			if (!TextUtils.isEmpty(pkgName)) {
				String versionMsg = pkgName + " SDK_VERSION:2.9.3";
				if (b == null)
					return;
				e_2.a.b(32, Thread.currentThread(),
						System.currentTimeMillis(), "openSDK_LOG",
						versionMsg, null);
				b.b(32, Thread
						.currentThread(), System.currentTimeMillis(),
						"openSDK_LOG", versionMsg, null);
				d = false;
			}
		}
		e_2.a.b(logLevel, Thread.currentThread(),
				System.currentTimeMillis(), tag, msg, throwable);

		// Only the output through b is filtered by level. e_2.a receives every entry.
		if (d_2.a_2.a(c_2.b, logLevel)) {
			if ((b != null))
				b.b(logLevel, Thread.currentThread(),
						System.currentTimeMillis(), tag, msg, throwable);
		}
	}

	/**
	 * Levels used by the static helpers: a(tag, msg) 1, b 2, c 4, d 8, e 16. The Throwable
	 * overloads use 2 and 16.
	 */
	public static final void a(String TAG, String msg) {
		a().a(1, TAG, msg, null);
	}

	public static final void b(String TAG, String msg) {
		a().a(2, TAG, msg, null);
	}

	public static final void a(String TAG, String msg, Throwable tr) {
		a().a(2, TAG, msg, tr);
	}

	public static final void c(String TAG, String msg) {
		a().a(4, TAG, msg, null);
	}

	public static final void d(String TAG, String msg) {
		a().a(8, TAG, msg, null);
	}

	public static final void e(String TAG, String msg) {
		a().a(16, TAG, msg, null);
	}

	public static final void b(String TAG, String msg, Throwable tr) {
		a().a(16, TAG, msg, tr);
	}

	/**
	 * a() creates an instance if none exists, so d() always runs on one, and the singleton is null
	 * afterwards.
	 */
	public static void b() {
		synchronized (f_2.class) {
			a().d();
			if (a != null)
				a = null;
		}
	}

	protected static File c() {
		String logFilePath = c_2.d;
		d_2.c_2 sdCardInfo = d_2.b_2
				.b();
		// Without storage info, the free size counts as 0 and the file goes under
		// Global.getFilesDir().
		long sdcardFreeSize = (sdCardInfo != null) ? sdCardInfo
				.c() : 0L;
		File logFile;
		if (sdCardInfo != null && sdcardFreeSize > c_2.f)
			logFile = new File(Environment.getExternalStorageDirectory(),
					logFilePath);
		else {
			logFile = new File(Global.getFilesDir(), logFilePath);
		}
		return logFile;
	}

	/**
	 * Once b is null, a(int, ...) skips that output, and further calls here do nothing.
	 */
	protected void d() {
		if (b != null) {
			b.a();
			b.b();
			b = null;
		}
	}
}
