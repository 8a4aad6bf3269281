/*
 * Answers a JS request with a callback id, either by sending it to the server through the plugin
 * or, when allowed, by replaying a result cached under that id.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import org.json.JSONObject;

/**
 * Runnable that sends a server request, or answers the JS callback from the cache.
 */
class CallJsCallbackTask implements Runnable {
    final NativePlugin plugin;
    final boolean success;
    final JSONObject json;
    final String callbackId;
    final String callbackName;

    CallJsCallbackTask(NativePlugin plugin, boolean success, JSONObject json, String callbackId, String callbackName) {
        this.plugin = plugin;
        this.success = success;
        this.json = json;
        this.callbackId = callbackId;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        // When success is true the server is always asked again; when false, the cached value is
        // tried first and the server is used only when the cache has no entry.
        if (success) {
            plugin.requestServerHttp(json.toString(), callbackId);
        } else {
            // valueCache is filled by PluginRequestCallback.onSuccess under the same callback id,
            // so only ids that have already succeeded once can be answered here.
            String cached = NativePlugin.valueCache.get(callbackId);
            if (cached != null) {
                plugin.webView.loadUrl("javascript:" + callbackName + "('" + cached + "')");
            } else {
                plugin.requestServerHttp(json.toString(), callbackId);
            }
        }
    }
}
