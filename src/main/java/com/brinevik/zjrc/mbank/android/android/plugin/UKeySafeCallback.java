/*
 * Passes the result of a key device operation to the page: a return code of 0 calls the page
 * function from bean.getCallback() with the result string, and any other code goes to
 * UKeyAlertTask together with the result.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.seltarix.bluekey.ZJNXIUKeyInterface;
import com.brinevik.zjrc.mbank.android.android.entity.IUKeyBean;

class UKeySafeCallback implements ZJNXIUKeyInterface.OnSafeCallback {

    static {
        ELibrary.getLibrary().i1("MTUyMw==");
    }

    final NativePlugin plugin;
    final IUKeyBean bean;

    UKeySafeCallback(NativePlugin plugin, IUKeyBean bean) {
        this.plugin = plugin;
        this.bean = bean;
    }

    @Override
    public void onResult(int rtnCode, Object result) {
        // result must be a String or null, or the cast throws ClassCastException.
        handleResult(rtnCode, (String) result);
    }

    public void handleResult(int rtnCode, String result) {
        if (rtnCode == 0) {
            plugin.hideProgressdialog();
            plugin.activity.runOnUiThread(new UKeySafeLoadUrlTask(this,
                    "javascript:" + bean.getCallback() + "('" + result + "')"));
        } else {
            plugin.activity.runOnUiThread(new UKeyAlertTask(plugin, rtnCode, result));
        }
    }
}
