// Stand-in for the Tencent open SDK's log constants (c_2): the file tracer's settings, the levels written to the file, and the log folder.
package com.tencent.open.a;

public class c_2 {
	/** Levels written to the file: info, warn, error and assert (4|8|16|32). */
	public static final int b = 4 | 8 | 16 | 32;
	/** Name of the writer thread. */
	public static final String c = "OpenSDK.FileTracer";
	/** Log folder, under external storage or the app's files dir. */
	public static final String d = "tencent/openlog";
	/** Extension of the log files. */
	public static final String e = ".log";
	/** External storage is used only with more free bytes than this. */
	public static final long f = 8L * 1024 * 1024;
	/** Name prefix of the log files. */
	public static final String g = "opensdk_";
	/** Date pattern in the log file names: one file a day. */
	public static final String h = "yyyyMMdd";
	/** Time pattern at the head of each entry. */
	public static final String i = "yyyy-MM-dd HH:mm:ss.SSS";
	/** Buffered characters that wake the writer thread. */
	public static final int m = 8 * 1024;
	/** Longest time (ms) an entry waits in the buffer. */
	public static final long n = 10 * 1000L;
}
