/*
 * Handles the page's JavaScript dialogs, geolocation requests and console output for
 * WebViewManager's WebView: alert becomes a native dialog, confirm and prompt get WebView's
 * default handling, geolocation is always refused, and console lines go to the debug log.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

class ChromeClientImpl extends WebChromeClient {

		static {
			ELibrary.getLibrary().i1("MTY5Mg==");
		}

		ChromeClientImpl(WebViewManager owner) {
			this.owner = owner;
		}

		final WebViewManager owner;

		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			DialogUtil.showAlert(owner.activity, message);
			// Confirming at once lets the script go on without waiting for the dialog to close.
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return false;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return false;
		}

		@Override
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// The refusal is not retained, so each later request reaches this method again.
			callback.invoke(origin, false, false);
		}

		@Override
		public void onConsoleMessage(String message, int lineNumber, String sourceID) {
			Logger.logDebug("WebView", sourceID + ":" + lineNumber + " " + message);
		}

		@Override
		public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
			// Reuses the older overload so both paths log in one format, and returning true marks
			// the message as handled.
			onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());
			return true;
		}

	}
