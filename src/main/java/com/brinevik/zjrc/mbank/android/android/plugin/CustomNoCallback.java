/*
 * Receives the customer number query result and reports it to the page function named
 * callbackName, choosing CustomNoSuccessTask or CustomNoFailTask. Both are posted with
 * runOnUiThread because they call WebView.loadUrl, which must run on the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.CustomNoVo;

class CustomNoCallback extends BaseResponseHandler<CustomNoVo> {

    static {
        ELibrary.getLibrary().i1("MTUyNQ==");
    }

    final NativePlugin plugin;
    final String callbackName;

    CustomNoCallback(NativePlugin plugin, Class<CustomNoVo> customNoClass, String callbackName) {
        super(customNoClass);
        this.plugin = plugin;
        this.callbackName = callbackName;
    }

    @Override
    public void onSuccess(CustomNoVo response) {
        // TextUtils.isEmpty is true for both null and "", so a reply without a customer number
        // gets the same failure payload as a failed request.
        if (TextUtils.isEmpty(response.getCUS_NO())) {
            plugin.activity.runOnUiThread(new CustomNoFailTask(this));
        } else {
            plugin.activity.runOnUiThread(new CustomNoSuccessTask(this, response));
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        // errorCode and errorMsg are dropped; the page only ever sees RspCode 1 here.
        plugin.activity.runOnUiThread(new CustomNoFailTask(this));
    }
}
