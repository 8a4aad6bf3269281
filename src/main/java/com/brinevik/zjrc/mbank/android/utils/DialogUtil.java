package com.brinevik.zjrc.mbank.android.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.edog.ELibrary;

public class DialogUtil {

    static {
        ELibrary.getLibrary().i1("MTY2MQ==");
    }

    public static void showMessage(final Activity activity, final int msgId) {}

    public static void showMessageWithCallback(final Activity activity, final int msgId,
                                               final DialogCallback listener) {}

    public static void showAlert(final Activity activity, final String msg) {}

    public static void showAlertWithIcon(final Activity activity, final String msg, final int icon) {}

    public static void showCustomDialog(final Activity context, final String message,
                                        final int iconId, final String title, final String positiveText,
                                        final String negativeText,
                                        final DialogCallback listener, final boolean cancelable) {}

    public static void showConfirm(final Activity activity, final String msg,
                                   final DialogCallback listener) {}

    public static void showInfo(final Activity activity, final String title, final String msg) {}

    public static void showOptionsDialog(final Activity activity, final String msg, final String p1,
                                         final DialogCallback listener, final boolean cancelable) {}

    public static void showBuilder(final AlertDialog.Builder builder) {}

    public static void showPrompt(final Activity activity, final String msg, final DialogCallback cb) {}
}
