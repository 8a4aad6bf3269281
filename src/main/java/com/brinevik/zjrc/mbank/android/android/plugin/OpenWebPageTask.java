/*
 * Opens a URL: in a fragment host it builds a new WebViewFragment with a resolved URL and reload
 * flag, otherwise it starts WebViewActivity with the raw URL.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.http.ServerConfig;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewActivity;
import com.brinevik.zjrc.mbank.android.utils.webview.WebViewFragment;

/**
 * Runnable that opens a web page.
 */
class OpenWebPageTask implements Runnable {
    final NativePlugin plugin;
    final int pageType;
    final String url;

    OpenWebPageTask(NativePlugin plugin, int pageType, String url) {
        this.plugin = plugin;
        this.pageType = pageType;
        this.url = url;
    }

    @Override
    public void run() {
        if (plugin.activity instanceof YTFragmentActivity) {
            Fragment current = ((YTFragmentActivity) plugin.activity).getCurrentFragment();
            // Only a WebViewFragment currently on screen has its loading indicator set; it is
            // shown only for page type 1.
            if (current != null && current instanceof WebViewFragment) {
                ((WebViewFragment) current).setShowLoading(pageType == 1);
            }
            Bundle args = new Bundle();
            // Page type 1 also asks the new fragment to reload.
            if (pageType == 1) {
                args.putBoolean("reload", true);
            }
            if (url.startsWith("file:///")) {
                args.putString("URL", ServerConfig.buildCachePath(url.replace("file:///", "")));
            } else if (url.startsWith("http")) {
                args.putString("URL", url);
            } else {
                args.putString("URL", ServerConfig.buildCachePath(url));
            }
            WebViewFragment fragment = new WebViewFragment();
            fragment.setArguments(args);
            ((YTFragmentActivity) plugin.activity).hideFragment(fragment, false);
        } else {
            // The URL is passed here without the cache-path resolution used above.
            WebViewActivity.start(plugin.activity, url);
        }
    }
}
