/*
 * Static facade over android.util.Log. Each public level method checks logEnabled, then calls log
 * with a one-letter level. log writes only if outputEnabled is true and either that level's flag
 * or logAll is set. outputEnabled starts false and no method here changes it, so as written
 * nothing reaches logcat. Failures from log are caught and printed rather than thrown to the
 * caller.
 */
package com.seltarix.log;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

public final class LogUtil {

	/**
	 * Master switch checked inside log; the per-level flags below are consulted only after it.
	 */
	private static Boolean outputEnabled = false;
	private static Boolean verboseEnabled = true;
	private static Boolean debugEnabled =  true;;
	private static Boolean infoEnabled =  true;;
	private static Boolean warnEnabled =   true;;
	private static Boolean errorEnabled =  true;;

	/**
	 * When true, every level passes regardless of its own flag, so the per-level flags matter only
	 * if this is false.
	 */
	private static Boolean logAll =  true;
	/**
	 * Checked first by every level method, before log is even called.
	 */
	private static Boolean logEnabled =  true;;

	private static String mainTag;
	private static String appTag;
	private static String keyTag;
	private static String bankTag;
	private static String deviceTag;
	private static String moduleTag;
	private static String sessionTag;
	private static String reserveTag;
	private static boolean initialized = false;
	private static Context appContext = null;

	private static Context getContext(){
		return appContext;
	}

	private static void setContext(Context context){
		appContext = context;
	}

	private static void warn(String tag, Object message) {
		if (logEnabled) {
			try {
				log(tag, message.toString(), 'w');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}


	/**
	 * log declares IOException, so each level method catches it and prints the stack trace instead
	 * of passing it on; the other level methods follow the same pattern.
	 */
	public static void warn(String tag, String message) {
		if (logEnabled) {
			try {
				log(tag, message, 'w');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}


	// Writes to logcat only when output is on and the level, or all levels, are enabled.
	private static void log(String tag, String message, char type) throws IOException {
		// A type char other than v, d, i, w or e matches no branch and writes nothing. Example:
		// type 'w' with warnEnabled false but logAll true still calls Log.w.
		if(outputEnabled) {
			if (verboseEnabled || logAll) {
				if (type == 'v') {

					Log.v(tag,message);
				}
			}

			if (debugEnabled || logAll) {

				if (type == 'd') {
					Log.d(tag,message);
				}
			}

			if (infoEnabled || logAll) {

				if (type == 'i') {
					Log.i(tag,message);
				}
			}

			if (warnEnabled || logAll) {

				if (type == 'w') {
					Log.w(tag,message);
				}
			}

			if (errorEnabled || logAll) {

				if (type == 'e') {
					Log.e(tag,message);
				}
			}
		}
	}
	
	private static void error(String tag, Object message) {
		if (logEnabled) {
			try {
				log(tag, message.toString(), 'e');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	public static void error(String tag, String message) {
		if (logEnabled) {
			try {
				log(tag, message, 'e');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	private static void debug(String tag, Object message) {
		if (logEnabled) {
			try {
				log(tag, message.toString(), 'd');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	public static void debug(String tag, String message) {
		if (logEnabled) {
			try {
				log(tag, message, 'd');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	private static void info(String tag, Object message) {
		if (logEnabled) {
			try {
				log(tag, message.toString(), 'i');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	public static void info(String tag, String message) {
		if (logEnabled) {
			try {
				log(tag, message, 'i');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	private static void verbose(String tag, Object message) {
		if (logEnabled) {
			try {
				log(tag, message.toString(), 'v');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
	public static void verbose(String tag, String message) {
		if (logEnabled) {
			try {
				log(tag, message, 'v');
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}
	
}
