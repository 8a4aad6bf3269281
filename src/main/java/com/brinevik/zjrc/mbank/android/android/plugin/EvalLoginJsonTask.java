/*
 * Puts the stored login JSON into a JS template and runs the result in the WebView.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;

import org.json.JSONObject;

/**
 * Runnable that puts the login JSON into a script template and runs it in the WebView.
 */
class EvalLoginJsonTask implements Runnable {
    final NativePlugin plugin;
    final String script;

    EvalLoginJsonTask(NativePlugin plugin, String script) {
        this.plugin = plugin;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            JSONObject loginJson = UserLoginInfo.getInstances().getLoginJson();
            // If no login JSON is stored, nothing is run.
            if (loginJson != null) {
                String evalContent = "eval((" + loginJson.toString() + "))";
                // Every "%@" in the template is replaced; for example "init(%@)" becomes
                // "init(eval(({...})))" with the JSON inside.
                String deferredScript = script.replace("%@", evalContent);
                plugin.webView.loadUrl("javascript:" + deferredScript);
            }
        } catch (Exception e) {
            // Errors are only logged; the page gets no reply.
            e.printStackTrace();
        }
    }
}
