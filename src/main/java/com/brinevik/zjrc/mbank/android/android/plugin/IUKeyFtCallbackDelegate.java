/*
 * Second step after IUKeyFtCallback's serial check: a success posts IUKeyResultTask to the UI
 * thread to go on with the operation.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.zenlevex.keyinterface.FTCallback;
import com.zenlevex.keyinterface.FTUserErrCode;

/**
 * Nested FT key callback of {@link IUKeyFtCallback}.
 */
class IUKeyFtCallbackDelegate implements FTCallback<String, Void> {
    final IUKeyFtCallback parent;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxOQ==");
    }

    IUKeyFtCallbackDelegate(IUKeyFtCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(FTUserErrCode code, String msg, Void extra) {
        handleResult(code, msg, extra);
    }

    public void handleResult(FTUserErrCode code, String msg, Void extra) {
        // Codes other than FT_SUCCESS are dropped here with no alert.
        if (code == FTUserErrCode.FT_SUCCESS) {
            parent.plugin.activity.runOnUiThread(new IUKeyResultTask(this));
        }
    }

    /**
     * UI requests are ignored; IUKeyFtCallback drives the progress dialog.
     */
    @Override
    public void onShowUI(FTCallback.UICallbackType type, String message) {
    }
}
