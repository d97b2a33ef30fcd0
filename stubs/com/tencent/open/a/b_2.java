// Stand-in for the Tencent open SDK's file tracer settings (b_2): where and how a_2 writes the log file.
package com.tencent.open.a;

import java.io.File;

public class b_2 {
	final File root;
	final int bufferSize;
	final String filePrefix;
	final String fileDateFormat;
	final String threadName;
	final String entryTimeFormat;
	final int threadPriority;
	final String fileExt;
	final long flushInterval;

	/**
	 * @param root folder of the log files
	 * @param bufferSize buffered characters that wake the writer thread
	 * @param filePrefix name prefix of the log files
	 * @param fileDateFormat date pattern in the file names (one file per date)
	 * @param threadName name of the writer thread
	 * @param entryTimeFormat time pattern at the head of each entry
	 * @param threadPriority android.os.Process priority of the writer thread
	 * @param fileExt extension of the log files
	 * @param flushInterval longest time (ms) an entry waits in the buffer
	 */
	public b_2(File root, int bufferSize, String filePrefix, String fileDateFormat,
			String threadName, String entryTimeFormat, int threadPriority,
			String fileExt, long flushInterval) {
		this.root = root;
		this.bufferSize = bufferSize;
		this.filePrefix = filePrefix;
		this.fileDateFormat = fileDateFormat;
		this.threadName = threadName;
		this.entryTimeFormat = entryTimeFormat;
		this.threadPriority = threadPriority;
		this.fileExt = fileExt;
		this.flushInterval = flushInterval;
	}
}
