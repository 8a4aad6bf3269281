/*
 * Decrypts the "data" field of a JSON request, one piece per comma-separated part, and passes the
 * joined plain text to the JS function named in its "callback" field.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.utils.crypto.Decryptor;

import org.json.JSONObject;

/**
 * Runnable that decrypts comma-separated encrypted data and calls back to JS
 * with the decrypted result.
 */
class DecryptAndCallbackTask implements Runnable {
    final NativePlugin plugin;
    final String json;

    DecryptAndCallbackTask(NativePlugin plugin, String json) {
        this.plugin = plugin;
        this.json = json;
    }

    @Override
    public void run() {
        // A null request does nothing and no callback is made.
        if (json != null) {
            try {
                JSONObject object = new JSONObject(json);
                Decryptor decryptor = new Decryptor();
                String data = object.getString("data");
                String str = "";
                // With commas, each part is decrypted on its own and the results are rejoined with
                // commas, so "a,b" becomes decrypt(a) + "," + decrypt(b); split drops trailing
                // empty parts, so "a," yields only decrypt(a).
                if (data.indexOf(",") != -1) {
                    String[] arr = data.split(",");
                    for (int i = 0; i < arr.length; i++) {
                        str += decryptor.decrypt(arr[i]);
                        if (i != arr.length - 1) {
                            str += ",";
                        }
                    }
                } else {
                    str = decryptor.decrypt(data);
                }
                String callback = object.getString("callback");
                // Escapes the text so it cannot end the single-quoted JS literal; backslashes go
                // first so the backslashes added for quotes and line breaks are not doubled again.
                str = str.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
                plugin.webView.loadUrl("javascript:" + callback + "('" + str + "')");
            } catch (Exception e) {
                // A missing key, bad JSON or a decrypt error is only logged, and the page gets no
                // callback.
                e.printStackTrace();
            }
        }
    }
}
