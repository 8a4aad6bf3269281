/*
 * One static entry point taking a context and a string resource id; its body is empty.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;

import com.edog.ELibrary;

public class ToastUtil {

    static {
        ELibrary.getLibrary().i1("MTYzNw==");
    }

    public static void showToast(Context context, int resId) {}
}
