package com.brinevik.log;

import android.util.Log;

/**
 * 日志处理类
 * 
 */
public class Logger {

    /**
     * A call logs only when its priority is at least this level. VERBOSE, the lowest, lets every
     * call through; WARN would keep only warnings and errors.
     */
    public static int level = Log.VERBOSE;

    /**
     * 禁用日志功能
     */
    public static void disableLogging() {
        // ASSERT ranks above ERROR and no method here logs at ASSERT, so every call is silenced.
        level = Log.ASSERT;
    }

    /**
     * 记录日志 Verbose级别
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logVerbose(String tag, String msg) {
        if (Log.VERBOSE >= level) {
            Log.v(tag, msg);
        }
    }

    /**
     * 记录日志 Info级别,错误异常信息
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     * @param tr
     *            异常
     */
    public static void logInfoWithError(String tag, String msg, Throwable tr) {
        // Logged at INFO even though a throwable is attached.
        if (Log.INFO >= level) {
            Log.i(tag, msg, tr);
        }
    }

    /**
     * 记录日志 debug级别,String类型 format
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logDebugFormat(String tag, String msg,
                                      Object... formatArgs) {
        // The level is checked before formatting, so a disabled call skips String.format and any
        // format error it would raise.
        if (Log.DEBUG >= level) {
            Log.d(tag, String.format(msg, formatArgs));
        }
    }

    /**
     * 记录日志 Debug级别
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logDebug(String tag, String msg) {
        if (Log.DEBUG >= level) {
            Log.d(tag, msg);
        }
    }

    /**
     * 记录日志 waring级别,错误异常信息
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     * @param tr
     *            异常
     */
    public static void logWarning(String tag, String msg, Throwable tr) {
        if (Log.WARN >= level) {
            Log.w(tag, msg, tr);
        }
    }

    /**
     * 记录日志 Info级别,String类型
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logInfo(String tag, String msg) {
        if (Log.INFO >= level) {
            Log.i(tag, msg);
        }
    }

    /**
     * 记录日志 Error级别
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logError(String tag, String msg, Throwable errorMessage) {
        // The throwable goes to Log.e as the stack trace, not as text in the message.
        if (Log.ERROR >= level) {
            Log.e(tag, msg, errorMessage);
        }
    }

    /** Same as logDebug. */
    public static void debug(String tag, String msg) {
        logDebug(tag, msg);
    }

    /** Same as logError. */
    public static void error(String tag, String msg, Throwable tr) {
        logError(tag, msg, tr);
    }

    /**
     * 记录日志 Error级别
     * 
     * @param tag
     *            标签
     * @param msg
     *            信息
     */
    public static void logErrorMessage(String tag,String msg) {
        if (Log.ERROR >= level) {
            Log.e(tag, msg);
        }
    }

}
