/*
 * Sets up one WebView and holds the state its helper classes read through package access: the
 * activity, the WebView and the optional ResultCallback. The constructor turns on JavaScript and
 * DOM storage, installs WebViewClientImpl and ChromeClientImpl, exposes two native bridges to
 * scripts and copies the HTTP layer's cookies into WebView. Each loadUrl copies cookies again, and
 * intercepted resource requests are answered from a WebResourceCache.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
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
		ELibrary.getLibrary().i1("MTY4OA==");
	}

	private WebViewClient viewClient = new WebViewClientImpl(this);
	private WebChromeClient chromeClient = new ChromeClientImpl(this);
	private WebResourceCache config;
	WebView webView;
	Activity activity;
	private Context context;
	/**
	 * Set by setCookies, and while it is null, loadUrl copies HttpManager's current cookies each
	 * time.
	 */
	private List<Cookie> cookies = null;
	private NativePlugin nativePlugin = null;
	private MsgClientJsImpl msgClientJs = null;
	ResultCallback resultCallback = null;
	/**
	 * Null admits every host, and entries match hosts ignoring case.
	 */
	private String[] allowedHosts = null;

	public WebViewManager(Activity activity, WebView webView, NativePlugin nativePlugin, MsgClientJsImpl msgClientJs) {

		this.activity = activity;
		this.context = activity;
		this.webView = webView;

		this.nativePlugin = nativePlugin;
		this.msgClientJs = msgClientJs;

		// init needs the activity, the WebView and both bridges, so it runs after they are
		// assigned.
		this.init();
	}

	@SuppressLint("NewApi")
	private void init() {
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(viewClient);
		webView.setWebChromeClient(chromeClient);
		webView.setOnLongClickListener(new EmptyLongClickListener(this));
		config = WebResourceCache.getInstance(context);
		// Page scripts reach these objects under the given names, as window.NativePlugin and
		// window.MsgClientJsImpl.
		addJavascriptInterface(nativePlugin, "NativePlugin");
		addJavascriptInterface(msgClientJs, "MsgClientJsImpl");
		syncCookies(HttpManager.getCookies());
	}

	public void release() {
		// A destroyed WebView can't be used again, so the manager is finished after this.
		webView.destroy();
	}

	public void setConfig(WebResourceCache config) {
		this.config = config;
	}

	public void setResultCallback(ResultCallback resultCallback) {
		this.resultCallback = resultCallback;
	}

	public void addJavascriptInterface(Object object, String name) {
		webView.addJavascriptInterface(object, name);
	}

	public void loadUrl(String url) {
		syncCookies(cookies != null ? cookies : HttpManager.getCookies());
		webView.loadUrl(filterUrl(url));
	}

	public void setCookies(List<Cookie> cookies) {
		this.cookies = cookies;
		syncCookies(cookies);
	}

	/** Gives the WebView the session cookies of the HTTP layer, so the pages share its session. */
	private void syncCookies(List<Cookie> cookies) {
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		for (Cookie cookie : cookies) {
			String path = cookie.getPath() == null ? "/" : cookie.getPath();
			cookieManager.setCookie("http://" + cookie.getDomain() + path,
					cookie.getName() + "=" + cookie.getValue() + "; path=" + path);
		}
	}

	private boolean shouldHandleUrl(String url) {
		if (allowedHosts == null) {
			return true;
		}
		// A URL without a host, such as tel:123, gives null, which equalsIgnoreCase never matches,
		// so it is refused.
		String host = android.net.Uri.parse(url).getHost();
		for (String allowed : allowedHosts) {
			if (allowed.equalsIgnoreCase(host)) {
				return true;
			}
		}
		return false;
	}

	WebResourceResponse interceptRequest(String url) {
		return shouldHandleUrl(url) ? config.find(url) : null;
	}

	private String filterUrl(String url) {
		return url;
	}

}
