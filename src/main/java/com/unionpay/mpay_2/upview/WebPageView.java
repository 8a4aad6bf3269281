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
	private WebBridge bridge = null;
	
	Timer timer = null;
	
	private void onPageReady() {
	}
	
	public final void openUrl(String url) {
	}
	
	public WebPageView(Context context, WebBridge bridge) {
		super(context);
		
		// A Handler built this way binds to the current thread's Looper, so this view must be
		// constructed on a thread that has one.
		this.handler = new Handler(this);
		this.bridge = bridge;

		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		settings = getSettings();
		// JavaScript is enabled before any page is loaded.
		settings.setJavaScriptEnabled(true);
		
		// Both clients are installed after the handler exists because they keep this view as their
		// owner.
		WebChromeClient webClient = new WebProgressClient(this);
		setWebChromeClient(webClient);
		
		WebViewClient webViewClient = new WebPageClient(this);
		setWebViewClient(webViewClient);
	}
	
	@Override
	public final boolean handleMessage(Message msg) {
		return false;
	}
}
