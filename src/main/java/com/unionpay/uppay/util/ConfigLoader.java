package com.unionpay.uppay.util;

import android.content.Context;

import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Reaches the payment's state through its PayActivity, and small string helpers. */
public final class ConfigLoader {

    public static AppState getAppState(Context context) {
        return (AppState) ((PayActivity) context).getAppState();
    }

    public static AppState load(Context context) {
        return getAppState(context);
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String nowString() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
    }

    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }
}
