package com.brinevik.zjrc.mbank.android.utils.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.plugin.MsgClientJsImpl;
import com.brinevik.zjrc.mbank.android.android.plugin.NativePlugin;

import java.util.List;

import org.apache.http.cookie.Cookie;

/**
 * WebView 管理类
 * 
 */
public class WebViewManager {

	static {
		// Runs once when the class is first loaded, before any instance exists.
		ELibrary.getLibrary().i1("MTY4OA==");
	}

	/**
	 * Field initialisers run before the constructor body, so both clients get this manager while
	 * activity is still null.
	 */
	private WebViewClient viewClient = new WebViewClientImpl(this);
	private WebChromeClient chromeClient = new ChromeClientImpl(this);
	private WebResourceCache config;
	private WebView webView;
	/**
	 * Package-private so CallConfirmTask can show its prompt on this activity.
	 */
	Activity activity;
	private Context context;
	private List<Cookie> cookies = null;
	private NativePlugin nativePlugin = null;
	private MsgClientJsImpl msgClientJs = null;
	private ResultCallback resultCallback = null;
	private String[] allowedHosts = null;

	/**
	 * activity and context end up as the same object.
	 */
	public WebViewManager(Activity activity, WebView webView, NativePlugin nativePlugin, MsgClientJsImpl msgClientJs) {

		this.activity = activity;
		this.context = activity;
		this.webView = webView;

		this.nativePlugin = nativePlugin;
		this.msgClientJs = msgClientJs;

		// Called last so init sees every field already assigned.
		this.init();
	}

	@SuppressLint("NewApi")
	private void init() {}

	public void release() {}

	public void setConfig(WebResourceCache config) {}

	public void setResultCallback(ResultCallback resultCallback) {}

	public void addJavascriptInterface(Object object, String name) {}

	public void loadUrl(String url) {}

	public void setCookies(List<Cookie> cookies) {}

	private void syncCookies(List<Cookie> cookies) {}

	private boolean shouldHandleUrl(String url) {
		return false;
	}

	private WebResourceResponse interceptRequest(String url) {
		return null;
	}

	/**
	 * Returns the URL unchanged, null included.
	 */
	private String filterUrl(String url) {
		return url;
	}

}
