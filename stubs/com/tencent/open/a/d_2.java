// Stand-in for the Tencent open SDK's log helpers (d_2): the level check and the external storage info.
package com.tencent.open.a;

import java.io.File;

import android.os.Environment;
import android.os.StatFs;

public class d_2 {

	public static class a_2 {
		/** Whether the level is enabled in the mask. */
		public static boolean a(int mask, int level) {
			return (mask & level) == level;
		}
	}

	public static class b_2 {
		/** The external storage, or null when it is not mounted. */
		public static d_2.c_2 b() {
			if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
				return null;
			return new d_2.c_2(Environment.getExternalStorageDirectory());
		}
	}

	public static class c_2 {
		private final File root;

		c_2(File root) {
			this.root = root;
		}

		/** Free bytes. */
		public long c() {
			return new StatFs(root.getPath()).getAvailableBytes();
		}
	}
}
