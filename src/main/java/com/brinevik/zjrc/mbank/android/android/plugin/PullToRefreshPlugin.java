/*
 * Connects a PullToRefreshWebView to page JavaScript. The constructor installs
 * PluginRefreshListener and pullMode on the wrapper and takes the inner WebView from it. Page
 * calls move to the UI thread: setPullRefresh stores its argument in refreshCallback before
 * posting RefreshTask, refreshComplete posts PullRefreshTask, and setPullAvailable posts
 * RefreshOrStopTask. disablePull sets the wrapper to DISABLED, and enablePull restores pullMode.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.brinevik.android.reflect.Reflector;

public class PullToRefreshPlugin extends Reflector {
    static {
        ELibrary.getLibrary().i1("MTUxMA==");
    }


    /**
     * The Current Refresh Mode.
     */
    PullToRefreshBase.Mode pullMode = PullToRefreshBase.Mode.PULL_FROM_START;

	private Activity activity;

	WebView webView;

	/**
	 * Null until setPullRefresh assigns the page's string.
	 */
	String refreshCallback;

    /** The Current Refresh Listener associated with this View. */
    private PullToRefreshBase.OnRefreshListener<WebView> refreshListener = new PluginRefreshListener(this);

    /** The Wrapper View. WebView is wrapped inside this */
    PullToRefreshWebView pullToRefreshWebView;

    public PullToRefreshPlugin(Activity activity ,PullToRefreshWebView pullToRefreshWebView) {
        this.activity = activity;
        this.pullToRefreshWebView = pullToRefreshWebView;
        // Needs pullToRefreshWebView set first, because initRefresh dereferences it. A null
        // wrapper throws here.
        initRefresh();
    }

    private void initRefresh(){
        pullToRefreshWebView.setOnRefreshListener(refreshListener);
        pullToRefreshWebView.setMode(pullMode);
        // webView comes from the wrapper, not from the caller, so it is the view the wrapper
        // actually refreshes.
        webView = pullToRefreshWebView.getRefreshableView();
    }

    @JavascriptInterface
    @Deprecated
    public void setPullAvailable(final boolean enable){
        activity.runOnUiThread(new RefreshOrStopTask(this, enable));
    }

    final void disablePull(){
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    final void enablePull(){
        // Restores pullMode, not whatever mode was active before disablePull. If setmPullMode
        // changed pullMode, the new value applies here.
        pullToRefreshWebView.setMode(pullMode);
    }


    public WebView getmRefreshableView(){
        return webView;
    }

    /**
     * Changes only this plugin's reference. The wrapper keeps its own refreshable view.
     */
    public void setmRefreshableView(final WebView mRefreshableView) {
        this.webView = mRefreshableView;
    }

    /**
     * 下拉动作模式
     */
    public PullToRefreshBase.Mode getmPullMode() {
        return pullMode;
    }

    /**
     * Sets which PullToRefresh mode will be used.
     */
    public void setmPullMode(PullToRefreshBase.Mode pullMode) {
        // Reaches the wrapper only at the next enablePull. The mode currently on the wrapper is
        // left unchanged.
        this.pullMode = pullMode;
    }

    public void setOnRefreshListener(PullToRefreshBase.OnRefreshListener<WebView> refreshListener){
        // Replaces PluginRefreshListener both in this field and on the wrapper.
        this.refreshListener = refreshListener;
        pullToRefreshWebView.setOnRefreshListener(refreshListener);
    }

    /**
     * 设置刷新模式
     */
    @JavascriptInterface
    public void setPullRefresh(final String mode) {
        // The argument is stored before RefreshTask is posted, so it is already in place when the
        // task runs.
        refreshCallback = mode;
        activity.runOnUiThread(new RefreshTask(this));
    }

    @JavascriptInterface
    public void refreshComplete(){
        activity.runOnUiThread(new PullRefreshTask(this));
    }

    public PullToRefreshWebView getmPullToRefreshWebView() {
        return pullToRefreshWebView;
    }

    public void setmPullToRefreshWebView(PullToRefreshWebView pullToRefreshWebView) {
        // Does not move the listener or mode to the new wrapper and does not update webView.
        // initRefresh ran only for the constructor's wrapper.
        this.pullToRefreshWebView = pullToRefreshWebView;
    }
}
