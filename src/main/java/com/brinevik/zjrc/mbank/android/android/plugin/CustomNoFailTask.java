/*
 * Tells the page that no customer number is available by calling its callback with a JSON object
 * literal.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import org.json.JSONException;
import org.json.JSONObject;

class CustomNoFailTask implements Runnable {

    final CustomNoCallback callback;

    CustomNoFailTask(CustomNoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject res = new JSONObject();
        try {
            res.put("RspCode", 1);
            res.put("MOBILE_NO", "");
            res.put("CUS_NO", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // With callbackName "onCus" this loads javascript:onCus({...}), where the object holds
        // RspCode 1 and empty MOBILE_NO and CUS_NO, so the page can always read both fields.
        String script = "javascript:" + callback.callbackName + "(" + res + ")";
        callback.plugin.webView.loadUrl(script);
    }
}
