/*
 * Sends the page the same failure payload as CustomNoFailTask, RspCode 1 with empty MOBILE_NO and
 * CUS_NO, but needs only the plugin and a callback name rather than a CustomNoCallback.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import org.json.JSONException;
import org.json.JSONObject;

class JsErrorCallTask implements Runnable {

    final NativePlugin plugin;
    final String callbackName;

    JsErrorCallTask(NativePlugin plugin, String callbackName) {
        this.plugin = plugin;
        this.callbackName = callbackName;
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

        // A callbackName of "onCus" yields javascript:onCus({...}), with the object passed as a
        // literal rather than a string.
        String script = "javascript:" + callbackName + "(" + res + ")";
        plugin.webView.loadUrl(script);
    }
}
