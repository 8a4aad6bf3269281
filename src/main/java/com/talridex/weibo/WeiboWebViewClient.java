/*
 * WebViewClient bound to a WebViewActivity, whose page start, finish and error callbacks are
 * empty. shouldOverrideUrlLoading returns false, so the WebView loads each requested URL itself.
 */
package com.talridex.weibo;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;

class WeiboWebViewClient extends WebViewClient {
    final WebViewActivity owner;
    
    static {
        ELibrary.getLibrary().i1("NzYy");
    }

    /**
     * Being private, this constructor can be called only from inside this class.
     */
    private WeiboWebViewClient( WebViewActivity wa) {
        this.owner = wa;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    }
}
