package com.unionpay.uppay.util;

import android.util.Log;

/** Log lines of the payment UI. */
public final class AppLog {

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
