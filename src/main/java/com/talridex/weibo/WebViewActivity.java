/*
 * An Activity that keeps fields for a web view, its client, a layout and a progress view. onCreate
 * only calls the superclass, and initView, initData and both progress methods have empty bodies,
 * so the view, client and layout fields stay null.
 */
package com.talridex.weibo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.edog.ELibrary;

public class WebViewActivity extends Activity {
    private final String CODE = "/?code=";
    private boolean isCallBack = true;
    private WebViewLayout webViewLayout;
    private WeiboWebViewClient mWeiboWebViewClient;
    private WebView mWebView;
    View progressBar;
    
    static {
        ELibrary.getLibrary().i1("NzYz");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initView() {
    }

    public void initData() {
    }

    private void showProgress() {     
    }

    private void hideProgress() { 
    }
}
