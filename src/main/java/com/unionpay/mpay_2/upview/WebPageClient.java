/*
 * Turns page-load events of the owning WebPageView into its timeout and error handling. A page
 * start arms a timer whose task posts MSG_TIMEOUT to the owner's handler. A finish stops the timer
 * through onPageReady, and a load error posts MSG_ERROR carrying the error description.
 */
package com.unionpay.mpay_2.upview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.edog.ELibrary;

import java.util.Timer;
import java.util.TimerTask;

final class WebPageClient extends WebViewClient {
	static {ELibrary.getLibrary().i1("OTA3");
	}
	final WebPageView owner;

	WebPageClient(WebPageView owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void onPageFinished(WebView webView, String url) {
		owner.onPageReady();
	}

	/** Starts the timer that stops a page that takes too long. */
	@Override
	public final void onPageStarted(WebView webView, String url, Bitmap icon) {
		owner.stopTimer();
		// A daemon timer runs its task on its own thread, so the timeout goes back through the
		// handler rather than touching the view there.
		owner.timer = new Timer(true);
		owner.timer.schedule(new TimerTask() {
			@Override
			public void run() {
				owner.handler.sendEmptyMessage(WebPageView.MSG_TIMEOUT);
			}
		}, WebPageView.TIMEOUT);
	}

	@Override
	public final void onReceivedError(WebView webView, int i, String description, String url) {
		owner.handler.obtainMessage(WebPageView.MSG_ERROR, description).sendToTarget();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return false;
	}
}
