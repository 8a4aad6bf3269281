package com.brinevik.zjrc.mbank.android.utils.webview;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

/**
 * Neither button does anything; the owning client is held but never read.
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
		public void onConfirm() {}

		@Override
		public void onCancel() {}

	}
