// Stand-in for the Tencent open SDK's logcat tracer (e_2): level bits 1/2/4/8/16/32 go to Log v/d/i/w/e/wtf.
package com.tencent.open.a;

import android.util.Log;

public class e_2 {
	public static final e_2 a = new e_2();

	/** Thread and time are not written: logcat stamps its own. */
	public void b(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
		switch (level) {
		case 1:
			Log.v(tag, msg, tr);
			break;
		case 2:
			Log.d(tag, msg, tr);
			break;
		case 4:
			Log.i(tag, msg, tr);
			break;
		case 8:
			Log.w(tag, msg, tr);
			break;
		case 16:
			Log.e(tag, msg, tr);
			break;
		case 32:
			Log.wtf(tag, msg, tr);
			break;
		default:
			break;
		}
	}
}
