package com.brinevik.zjrc.mbank.android.utils.webview;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

/**
 * After a page failed to load: confirm loads it again, cancel leaves it.
 */
class PageConfirmCallback implements DialogCallback {

		static {
			ELibrary.getLibrary().i1("MTY5MQ==");
		}

		PageConfirmCallback(WebViewClientImpl task) {
			this.owner = task;
		}

		final WebViewClientImpl owner;

		@Override
		public void onConfirm() {
			owner.owner.webView.reload();
		}

		@Override
		public void onCancel() {}

	}
