/*
 * Builds a JSON object with the password, the plugin's field id, the length and an encryption
 * flag, and passes it to the JS function named by updateFlag.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that sends the entered password, unencrypted, back to JS via the update flag callback.
 */
class SendPasswordTask implements Runnable {
    final NativePlugin plugin;
    final String password;
    final int length;

    SendPasswordTask(NativePlugin plugin, String password, int length) {
        this.plugin = plugin;
        this.password = password;
        this.length = length;
    }

    @Override
    public void run() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("password", password);
            jsonObject.put("input_id", plugin.fieldId);
            jsonObject.put("length", length);
            // isEncrp is always false here.
            jsonObject.put("isEncrp", false);
        } catch (JSONException e) {
            // A JSONException is only logged, and whatever fields were added are still sent below.
            e.printStackTrace();
        }
        // The object is inserted as a JS object literal, not a string, for example
        // upd({"password":...}).
        String url = "javascript:" + plugin.updateFlag + "(" + jsonObject + ")";
        plugin.webView.loadUrl(url);
    }
}
