/*
 * Hands the found customer number and mobile number to the page callback as a JSON object literal
 * with RspCode 0.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.entity.CustomNoVo;

import org.json.JSONException;
import org.json.JSONObject;

class CustomNoSuccessTask implements Runnable {

    final CustomNoCallback callback;
    final CustomNoVo customNo;

    CustomNoSuccessTask(CustomNoCallback callback, CustomNoVo customNo) {
        this.callback = callback;
        this.customNo = customNo;
    }

    @Override
    public void run() {
        JSONObject res = new JSONObject();
        try {
            res.put("RspCode", 0);
            // CUS_NO is non-empty here because CustomNoCallback only builds this task in that
            // case; a null MOBILE_NO is left out, since JSONObject.put with a null value removes
            // the key.
            res.put("CUS_NO", customNo.getCUS_NO());
            res.put("MOBILE_NO", customNo.getMOBILE_NO());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String script = "javascript:" + callback.callbackName + "(" + res + ")";
        callback.plugin.webView.loadUrl(script);
    }
}
