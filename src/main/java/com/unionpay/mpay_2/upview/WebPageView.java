/*
 * Shows web pages with JavaScript enabled and reports to a WebBridge: load progress through
 * WebProgressClient, and readiness and failures through WebPageClient. The timer and handler
 * fields are shared with WebPageClient. handleMessage runs each MSG_TIMEOUT or MSG_ERROR on the
 * handler's thread, cancels the timer and passes a message to the bridge.
 */
package com.unionpay.mpay_2.upview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;

import java.util.Timer;

/**
 * 
 * 页面的web容器。
 */
public final class WebPageView extends WebView implements Handler.Callback {
	static {ELibrary.getLibrary().i1("OTA5");
	}
	private WebSettings settings = null;
	
	Handler handler = null;
	WebBridge bridge = null;
	
	Timer timer = null;

	/** A page that has not finished within TIMEOUT ms is stopped. */
	static final long TIMEOUT = 30000;
	static final int MSG_TIMEOUT = 1;
	static final int MSG_ERROR = 2;
	
	/** The page has loaded: the timer stops and the bridge is told. */
	void onPageReady() {
		stopTimer();
		if (bridge != null)
			bridge.onReady(getUrl());
	}

	void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}
	
	public final void openUrl(String url) {
		loadUrl(url);
	}
	
	public WebPageView(Context context, WebBridge bridge) {
		super(context);
		
		// Created before the clients are attached, since WebPageClient posts to it; with no Looper
		// given, it uses the constructing thread's.
		this.handler = new Handler(this);
		this.bridge = bridge;

		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		settings = getSettings();
		settings.setJavaScriptEnabled(true);
		
		WebChromeClient webClient = new WebProgressClient(this);
		setWebChromeClient(webClient);
		
		WebViewClient webViewClient = new WebPageClient(this);
		setWebViewClient(webViewClient);
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		if (msg.what != MSG_TIMEOUT && msg.what != MSG_ERROR)
			return false;
		// A timeout also stops the load, while an error from WebPageClient carries its description
		// in msg.obj.
		stopTimer();
		if (msg.what == MSG_TIMEOUT)
			stopLoading();
		if (bridge != null)
			bridge.onError(msg.what == MSG_TIMEOUT ? "The page did not load in time." : (String) msg.obj);
		return true;
	}
}
