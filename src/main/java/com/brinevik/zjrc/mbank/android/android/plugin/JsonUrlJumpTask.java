/*
 * Carries out a page's jump request, given as a JSON string with redirectURL and ID. An ID of
 * normalLogin logs the user out and opens the login screen; any other ID loads the target in the
 * WebView when logged in, or stores it and opens the login screen when not. Login is started from
 * the current fragment when the activity is a YTFragmentActivity, so the result returns to that
 * fragment.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.Intent;
import android.text.TextUtils;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;

import org.json.JSONException;
import org.json.JSONObject;

class JsonUrlJumpTask implements Runnable {

    final NativePlugin plugin;
    final String json;

    JsonUrlJumpTask(NativePlugin plugin, String json) {
        this.plugin = plugin;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            JSONObject object = new JSONObject(json);
            // getString throws when either key is missing, so both are required; the catch below
            // then only prints the trace and nothing else happens.
            String url = object.getString("redirectURL");
            String id = object.getString("ID");
            // Compared with equals, so only this exact ID clears the login state before the login
            // screen opens with request code 8196.
            if (!TextUtils.isEmpty(id) && id.equals("normalLogin")) {
                UserLoginInfo.getInstances().clean();
                Intent intent = new Intent(plugin.activity, LoginActivity.class);
                if (plugin.activity instanceof YTFragmentActivity) {
                    ((YTFragmentActivity)plugin.activity).getCurrentFragment().startActivityForResult(intent, 8196);
                } else {
                    plugin.activity.startActivityForResult(intent, 8196);
                }
                return;
            }
            // A target not starting with http, such as "a/b.html", is stored under
            // action_urljump_key and read back through UrlConfig.getMbankUrl; an http or https
            // address is left as it is.
            if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                UrlConfig.mbankUrls.put("action_urljump_key", url);
                url = UrlConfig.getMbankUrl("action_urljump_key");
            }
            if (UserLoginInfo.getInstances().isLoginStatus()) {
                plugin.webView.loadUrl(url);
            } else {
            	// When logged out, the target is kept in DynamicMenuManager as search text, with
            	// the filter text cleared, and the login screen opens with request code 8193.
            	DynamicMenuManager.getInstance(plugin.activity).setFilterText("");
            	DynamicMenuManager.getInstance(plugin.activity).setSearchText(url);
                Intent intent = new Intent(plugin.activity, LoginActivity.class);
                if (plugin.activity instanceof YTFragmentActivity) {
                    ((YTFragmentActivity)plugin.activity).getCurrentFragment().startActivityForResult(intent, 8193);
                } else {
                    plugin.activity.startActivityForResult(intent, 8193);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
