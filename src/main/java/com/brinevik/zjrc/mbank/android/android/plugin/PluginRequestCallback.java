/*
 * Receives a server reply for a JS request, caches successful results under the callback id, and
 * passes result or error text to the JS success or failure script on the UI thread.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler;

/**
 * Response handler for JS-initiated server requests.
 */
class PluginRequestCallback extends ResponseHandler {
    final NativePlugin plugin;
    final String callbackId;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxNA==");
    }

    PluginRequestCallback(NativePlugin plugin, String url, String callbackId) {
        super(url);
        this.plugin = plugin;
        this.callbackId = callbackId;
    }

    @Override
    public void onSuccess(String result, String response) {
        // A null callback id skips the cache, so such requests can never be answered from
        // valueCache by CallJsCallbackTask.
        if (callbackId != null) {
            NativePlugin.valueCache.put(callbackId, result);
        }
        // successScript and failureScript are not declared here and come from ResponseHandler.
        plugin.activity.runOnUiThread(new CallJsWithArgTask(plugin, successScript, result));
    }

    @Override
    public void onFailure(int code, String message) {
        plugin.activity.runOnUiThread(new CallJsWithArgTask(plugin, failureScript, message));
    }
}
