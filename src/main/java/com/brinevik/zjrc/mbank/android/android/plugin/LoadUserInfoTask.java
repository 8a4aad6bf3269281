/*
 * Passes the logged-in user's info as a JSON string to a named JS function.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.google.gson.Gson;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserInfoVo;
import com.brinevik.zjrc.mbank.android.utils.UserSession;

/**
 * Runnable that passes the logged-in user's info as JSON to a JS callback.
 */
class LoadUserInfoTask implements Runnable {
    final NativePlugin plugin;
    final String callbackName;

    LoadUserInfoTask(NativePlugin plugin, String callbackName) {
        this.plugin = plugin;
        this.callbackName = callbackName;
    }

    @Override
    public void run() {
        // Stays empty when no one is logged in, so the callback gets ''.
        String script = "";
        if (UserSession.getInstance().isLoggedIn()) {
            UserInfoVo userInfo = UserSession.getInstance().getUserInfo();
            Gson gson = new Gson();
            // Serialised using the object's runtime class, so fields of a subclass are included.
            script = gson.toJson(userInfo, userInfo.getClass());
        }
        plugin.webView.loadUrl("javascript:" + callbackName + "('" + script + "')");
    }
}
