/*
 * Bridges a key device operation to the page: it mirrors the device's loading messages in the
 * plugin's progress dialog and, on the final result, either calls the page function named by
 * bean.getCallback() or shows an error through UKeyAlertTask.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserErrCode;
import com.brinevik.zjrc.mbank.android.android.entity.IUKeyBean;

class UKeyResultCallback implements FTCallback {

    static {
        ELibrary.getLibrary().i1("MTUyMg==");
    }

    final NativePlugin plugin;
    final IUKeyBean bean;

    UKeyResultCallback(NativePlugin plugin, IUKeyBean bean) {
        this.plugin = plugin;
        this.bean = bean;
    }

    @Override
    public void onShowUI(FTCallback.UICallbackType uiCallbackType, String s) {
        // FT_CLOSE_LOADING hides the dialog; constants declared after it in UICallbackType show
        // the dialog with s as its text, and those declared before it are ignored, since enum
        // compareTo follows declaration order.
        if (uiCallbackType == FTCallback.UICallbackType.FT_CLOSE_LOADING) {
            plugin.hideProgressdialog();
        } else if (uiCallbackType.compareTo(FTCallback.UICallbackType.FT_CLOSE_LOADING) > 0) {
            plugin.showProgressdialog(s);
        }
    }

    @Override
    public void onResult(FTUserErrCode ftUserErrCode, Object o, Object o1) {
        // The casts throw ClassCastException unless o is a String or null and o1 an Integer or
        // null.
        handleResult(ftUserErrCode, (String) o, (Integer) o1);
    }

    public void handleResult(FTUserErrCode ftUserErrCode, String data, Integer rsp) {
        if (ftUserErrCode == FTUserErrCode.FT_SUCCESS) {
            // With callback "onKey" and data "abc" the page gets javascript:onKey('abc'); null
            // data becomes '' instead.
            plugin.hideProgressdialog();
            plugin.activity.runOnUiThread(new LoadUrlTask(plugin,
                    "javascript:" + bean.getCallback() + "('" + (data == null ? "" : data) + "')"));
        } else {
            // The error code and rsp go to UKeyAlertTask; the progress dialog is not hidden on
            // this path.
            plugin.activity.runOnUiThread(new UKeyAlertTask(plugin, ftUserErrCode, rsp));
        }
    }
}
