/*
 * RelativeLayout whose only constructor calls init. init has an empty body and both getters return
 * null, so callers of getProgressBar or getWebView receive null.
 */
package com.talridex.weibo;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

public class WebViewLayout extends RelativeLayout{
	private WebView webView;
	private ProgressBar progressBar;
	
	static {
        ELibrary.getLibrary().i1("NzY0");
    }
	
	public WebViewLayout(Context context) {
		super(context);
		init(context);
	}
	
	private void init(Context context) {
	}
	
	public ProgressBar getProgressBar() {
		return null;
	}
	
	public WebView getWebView() {
		return null;
	}
}
