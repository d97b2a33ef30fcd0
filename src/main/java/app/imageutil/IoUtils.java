package app.imageutil;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides with Close streams
 */
public final class IoUtils {

	/** {@value} */
	public static final int DEFAULT_BUFFER_SIZE = 32 * 1024; // 32 Kb
	/** {@value} */
	public static final int CONTINUE_LOADING_PERCENTAGE = 75;

	/**
	 * Copies stream, fires progress events by listener, can be interrupted by listener.
	 * 
	 * @param is
	 *            Input stream
	 * @param os
	 *            Output stream
	 * @param listener
	 *            null-ok; Listener of copying progress and controller of copying interrupting
	 * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted by listener
	 * @throws IOException
	 *             in case of I/O errors
	 */
	public static boolean copy(InputStream is, OutputStream os, CopyListener listener) throws IOException {
		return copy(is, os, listener, DEFAULT_BUFFER_SIZE);
	}

	/**
	 * Copies stream, fires progress events by listener, can be interrupted by listener.
	 * 
	 * @param is
	 *            Input stream
	 * @param os
	 *            Output stream
	 * @param listener
	 *            null-ok; Listener of copying progress and controller of copying interrupting
	 * @param bufferSize
	 *            Buffer size for copying, also represents a step for firing progress listener callback, i.e. progress
	 *            event will be fired after every copied <b>bufferSize</b> bytes
	 * @return <b>true</b> - if stream copied successfully; <b>false</b> - if copying was interrupted by listener
	 * @throws IOException
	 *             in case of I/O errors
	 */
	public static boolean copy(InputStream is, OutputStream os, CopyListener listener, int bufferSize)
			throws IOException {
		int current = 0;
		// available() is only an estimate of bytes readable without blocking. The listener's total
		// comes from it.
		int total = is.available();

		byte[] bytes = new byte[bufferSize];
		int count;
		// The listener is asked once before the first read, with 0 copied, so it can cancel before
		// any bytes move.
		if (shouldContinueCopy(listener, current, total)) {
			return false;
		}
		while ((count = is.read(bytes, 0, bufferSize)) != -1) {
			os.write(bytes, 0, count);
			current += count;
			// Fired after every read. A read may return fewer than bufferSize bytes.
			if (shouldContinueCopy(listener, current, total)) {
				return false;
			}
		}
		return true;
	}

	// Returns true when copying should be stopped
	private static boolean shouldContinueCopy(CopyListener listener, int current, int total) {
		// Stops only when a listener exists, asks to stop, and less than 75% is copied. For
		// example, at 800 of 1000 bytes (80%) copying continues even if the listener says stop.
		// With an unknown total (0) a stop is always taken.
		return listener != null
				&& !listener.shouldContinue(current, total)
				&& (total <= 0 || current * 100 / total < CONTINUE_LOADING_PERCENTAGE);
	}

	/**
	 * Reads the stream to its end, discarding the bytes, and always closes it. Read errors are
	 * ignored.
	 */
	public static void drain(InputStream is) {
		byte[] buffer = new byte[DEFAULT_BUFFER_SIZE];
		try {
			while (is.read(buffer, 0, DEFAULT_BUFFER_SIZE) != -1) {
			}
		} catch (IOException e) {
			// Ignore
		} finally {
			closeQuietly(is);
		}
	}

	/**
	 * Closes object and ignores possible exceptions.
	 * 
	 * @param closeable
	 *            Object to close
	 */
	public static void closeQuietly(Closeable closeable) {
		try {
			// A null argument throws NullPointerException here, which the catch also swallows.
			closeable.close();
		} catch (Exception e) {
			// Ignore
		}
	}

	/** Listener and controller for copy process */
	public static interface CopyListener {
		/**
		 * @param current
		 *            Loaded bytes
		 * @param total
		 *            Total bytes for copying
		 * @return <b>true</b> - if copying should be continued; <b>false</b> - if copying should be interrupted
		 */
		boolean shouldContinue(int current, int total);
	}
}
