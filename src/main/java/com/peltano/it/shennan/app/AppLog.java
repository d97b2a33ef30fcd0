/*
 * Static logging facade over log4j, configured once to write both to root.log in the log directory
 * and to logcat. Each public method maps to an Android log priority. writeLog drops anything below
 * INFO, formats the message, then picks the matching log4j level, with exceptions logged at fatal.
 */
package com.peltano.it.shennan.app;

import util.StoragePaths;

import android.util.Log;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.io.File;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * 运行时的常用Log类
 */
public class AppLog
{

	static {
		// Runs once when the class is first used, so configuration is in place before the first
		// message.
		configureLogging();
	}
	
	private static void configureLogging() {
		LogConfigurator logConfigurator = new LogConfigurator();
		logConfigurator.setFileName(StoragePaths.LOG_DIR + File.separator + "root.log");
		logConfigurator.setRootLevel(Level.INFO);
		// Loggers under org.apache report only errors; everything else logs from INFO up.
		logConfigurator.setLevel("org.apache", Level.ERROR);
		logConfigurator.setUseFileAppender(true);
		logConfigurator.setUseLogCatAppender(true);
		logConfigurator.configure();
	}
	
	public static void debug(String tag, String msg, Object... args) {
		writeLog(Log.DEBUG, tag, msg, args);
	}
	
	public static void info(String tag, String msg, Object... args) {
		writeLog(Log.INFO, tag, msg, args);
	}
	
	public static void warn(String tag, String msg, Object... args) {
		writeLog(Log.WARN, tag, msg, args);
	}
	
	public static void error(String tag, String msg, Object... args) {
		writeLog(Log.ERROR, tag, msg, args);
	}
	
	public static void logException(String tag, Throwable tr) {
		// Level 8 routes to fatal. The stack trace goes separately to standard error.
		writeLog(8, tag, tr.getMessage(), new Object[]{});
		tr.printStackTrace();
	}

	/**
	 * 写日志
	 */
	private static void writeLog(int level, String tag, String msg, Object... args) {
		// Only INFO (4) and higher pass, so debug() calls write nothing.
		if (level >= Log.INFO) {
			// Formatting happens only when arguments are given, so a message with a literal % and
			// no arguments is logged as is.
			if (null != args && args.length > 0) {
				msg = String.format(msg, args);
			}

			switch (level) {
                case Log.VERBOSE:
                    Logger.getLogger(tag).debug(msg);
                    break;
				case Log.DEBUG:
					Logger.getLogger(tag).debug(msg);
                    break;
				case Log.INFO:
					Logger.getLogger(tag).info(msg);
                    break;
				case Log.WARN:
					Logger.getLogger(tag).warn(msg);
                    break;
				case Log.ERROR:
					Logger.getLogger(tag).error(msg);
                    break;
				case 8: // 异常
					Logger.getLogger(tag).fatal(msg);
                    break;
            }
		}
	}
}
