/*
 * Handles a key result and drives the progress UI: a success is accepted only if the returned
 * serial number matches the device info, then passed to a delegate; anything else is shown as an
 * alert on the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserErrCode;
import com.brinevik.zjrc.mbank.android.android.entity.IUKeyBean;
import com.brinevik.zjrc.mbank.android.utils.iukey.DeviceInfo;

/**
 * Callback for IUKey operations through the FT key interface.
 */
class IUKeyFtCallback implements FTCallback<String, Void> {
    final NativePlugin plugin;
    final DeviceInfo info;
    final IUKeyBean bean;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxOA==");
    }

    IUKeyFtCallback(NativePlugin plugin, DeviceInfo info, IUKeyBean bean) {
        this.plugin = plugin;
        this.info = info;
        this.bean = bean;
    }

    @Override
    public void onResult(FTUserErrCode code, String msg, Void extra) {
        handleResult(code, msg, extra);
    }

    public void handleResult(FTUserErrCode code, String msg, Void extra) {
        // A success whose message is not the device's serial number is downgraded to
        // FT_SN_NOTMATCH, so it goes to the alert branch below.
        if (code == FTUserErrCode.FT_SUCCESS && !info.getSN().equals(msg)) {
            code = FTUserErrCode.FT_SN_NOTMATCH;
        }
        if (code == FTUserErrCode.FT_SUCCESS) {
            // The delegate is called directly with the same success code, and it posts
            // IUKeyResultTask to the UI thread.
            new IUKeyFtCallbackDelegate(this).onResult(code, msg, extra);
        } else {
            // The alert gets only the code; the message is passed as null.
            plugin.activity.runOnUiThread(new UKeyAlertTask(plugin, code, null));
        }
    }

    @Override
    public void onShowUI(FTCallback.UICallbackType type, String message) {
        // FT_CLOSE_LOADING hides the progress dialog; enum constants declared after it show it
        // with the message; those declared before it are ignored.
        if (type == FTCallback.UICallbackType.FT_CLOSE_LOADING) {
            plugin.hideProgressdialog();
        } else if (type.compareTo(FTCallback.UICallbackType.FT_CLOSE_LOADING) > 0) {
            plugin.showProgressdialog(message);
        }
    }
}
