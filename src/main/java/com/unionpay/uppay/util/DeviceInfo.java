package com.unionpay.uppay.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/** Device facts the payment engine is told about. */
public final class DeviceInfo {

    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    /** The device id the engine identifies the phone by. */
    public static String getIMEI(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getMobilePlatformVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
