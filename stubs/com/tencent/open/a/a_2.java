// Stand-in for the Tencent open SDK's file tracer (a_2): formats and buffers entries and appends them to a log file on a background thread.
package com.tencent.open.a;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import android.os.Process;

public class a_2 implements Runnable {
	private final b_2 config;
	private final StringBuilder buffer = new StringBuilder();
	private final SimpleDateFormat entryTime;
	private final SimpleDateFormat fileDate;
	private final Object fileLock = new Object();
	private final Thread thread;
	private boolean stopped;
	private File file;
	private Writer out;

	public a_2(b_2 config) {
		this.config = config;
		entryTime = new SimpleDateFormat(config.entryTimeFormat, Locale.US);
		fileDate = new SimpleDateFormat(config.fileDateFormat, Locale.US);
		thread = new Thread(this, config.threadName);
		thread.setDaemon(true);
		thread.start();
	}

	/**
	 * Buffers one entry; the writer thread appends it to the file when the buffer is full or
	 * the flush interval has passed.
	 */
	public void b(int level, Thread thread, long time, String tag, String msg, Throwable tr) {
		synchronized (this) {
			if (stopped)
				return;
			buffer.append(entryTime.format(new Date(time))).append(' ').append(levelName(level))
					.append('/').append(tag).append(" [")
					.append(thread == null ? "" : thread.getName()).append("] ").append(msg)
					.append('\n');
			if (tr != null) {
				StringWriter trace = new StringWriter();
				tr.printStackTrace(new PrintWriter(trace));
				buffer.append(trace);
			}
			if (buffer.length() >= config.bufferSize)
				notifyAll();
		}
	}

	/** Flush: writes what is buffered now. */
	public void a() {
		write();
	}

	/** Stops the writer thread, writes what is left and closes the file. */
	public void b() {
		synchronized (this) {
			stopped = true;
			notifyAll();
		}
		try {
			thread.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		write();
		synchronized (fileLock) {
			close();
		}
	}

	@Override
	public void run() {
		Process.setThreadPriority(config.threadPriority);
		while (true) {
			synchronized (this) {
				if (!stopped && buffer.length() < config.bufferSize) {
					try {
						wait(config.flushInterval);
					} catch (InterruptedException e) {
						return;
					}
				}
				if (stopped)
					return;
			}
			write();
		}
	}

	private void write() {
		synchronized (fileLock) {
			String text;
			synchronized (this) {
				text = buffer.toString();
				buffer.setLength(0);
			}
			if (text.length() == 0)
				return;
			try {
				File target = new File(config.root, config.filePrefix
						+ fileDate.format(new Date()) + config.fileExt);
				if (!target.equals(file)) {
					close();
					target.getParentFile().mkdirs();
					out = new OutputStreamWriter(new FileOutputStream(target, true), "UTF-8");
					file = target;
				}
				out.write(text);
				out.flush();
			} catch (IOException e) {
				close();
			}
		}
	}

	private void close() {
		if (out != null) {
			try {
				out.close();
			} catch (IOException e) {
			}
		}
		out = null;
		file = null;
	}

	private static String levelName(int level) {
		switch (level) {
		case 1:
			return "V";
		case 2:
			return "D";
		case 4:
			return "I";
		case 8:
			return "W";
		case 16:
			return "E";
		case 32:
			return "A";
		default:
			return String.valueOf(level);
		}
	}
}
