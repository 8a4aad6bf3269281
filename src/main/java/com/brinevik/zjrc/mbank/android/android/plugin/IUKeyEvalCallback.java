/*
 * Passes every key result straight to the JS function named by the bean, posting the script to the
 * UI thread through EvaluateUrlTask.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.brinevik.zjrc.mbank.android.android.entity.IUKeyBean;

/**
 * Callback for IUKey operations using ZJNXIUKeyInterface; scripts are run through {@link EvaluateUrlTask}.
 */
class IUKeyEvalCallback implements ZJNXIUKeyInterface.OnSafeCallback {
    final NativePlugin plugin;
    final IUKeyBean bean;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUyMA==");
    }

    IUKeyEvalCallback(NativePlugin plugin, IUKeyBean bean) {
        this.plugin = plugin;
        this.bean = bean;
    }

    @Override
    public void onResult(int code, Object msg) {
        handleResult(code, (String) msg);
    }

    public void handleResult(int code, String msg) {
        // The code is not checked, so success and failure both reach the page; a null message
        // becomes empty, for example callback cb gives javascript:cb('').
        plugin.activity.runOnUiThread(new EvaluateUrlTask(this,
                "javascript:" + bean.getCallback() + "('" + (msg == null ? "" : msg) + "')"));
    }
}
