/*
 * Builds and shows AlertDialogs with the fixed title "提示" (showInfo takes its own) and button
 * texts "确定" and "取消". Every variant but showOptionsDialog funnels into showCustomDialog, and all
 * end in showBuilder. Clicks reach the caller's DialogCallback through ConfirmClickListener
 * (onConfirm), CancelClickListener (onCancel) or NeutralClickListener (also onConfirm).
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.edog.ELibrary;

public class DialogUtil {

    static {
        ELibrary.getLibrary().i1("MTY2MQ==");
    }

    public static void showMessage(final Activity activity, final int msgId) {
        showAlert(activity, activity.getString(msgId));
    }

    public static void showMessageWithCallback(final Activity activity, final int msgId,
                                               final DialogCallback listener) {
        // Not cancelable and with only one button, so the user must press it and onConfirm is the
        // only callback that can fire.
        showCustomDialog(activity, activity.getString(msgId), 0, "提示", "确定", null, listener, false);
    }

    public static void showAlert(final Activity activity, final String msg) {
        showAlertWithIcon(activity, msg, 0);
    }

    public static void showAlertWithIcon(final Activity activity, final String msg, final int icon) {
        showCustomDialog(activity, msg, icon, "提示", "确定", null, null, true);
    }

    public static void showCustomDialog(final Activity context, final String message,
                                        final int iconId, final String title, final String positiveText,
                                        final String negativeText,
                                        final DialogCallback listener, final boolean cancelable) {
        // iconId 0 means no icon and a null negativeText means no negative button; leaving a
        // cancelable dialog with the back key calls neither callback method.
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setCancelable(cancelable).setPositiveButton(positiveText, new ConfirmClickListener(listener));
        if (iconId != 0) {
            builder.setIcon(iconId);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, new CancelClickListener(listener));
        }
        showBuilder(builder);
    }

    public static void showConfirm(final Activity activity, final String msg,
                                   final DialogCallback listener) {
        showCustomDialog(activity, msg, 0, "提示", "确定", "取消", listener, true);
    }

    public static void showInfo(final Activity activity, final String title, final String msg) {
        showCustomDialog(activity, msg, 0, title, "确定", null, null, true);
    }

    public static void showOptionsDialog(final Activity activity, final String msg, final String p1,
                                         final DialogCallback listener, final boolean cancelable) {
        // The neutral button reports through onConfirm, so the callback cannot tell it from a
        // positive button; this dialog has none.
        showBuilder(new AlertDialog.Builder(activity).setTitle("提示").setMessage(msg).setCancelable(cancelable)
                .setNeutralButton(p1, new NeutralClickListener(listener))
                .setNegativeButton("取消", new CancelClickListener(listener)));
    }

    /** Shows the dialog unless its activity is closing. */
    public static void showBuilder(final AlertDialog.Builder builder) {
        // A context that is not an Activity is always shown.
        if (!(builder.getContext() instanceof Activity) || !((Activity) builder.getContext()).isFinishing()) {
            builder.show();
        }
    }

    public static void showPrompt(final Activity activity, final String msg, final DialogCallback cb) {
        showCustomDialog(activity, msg, 0, "提示", "确定", "取消", cb, false);
    }
}
