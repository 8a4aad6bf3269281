package com.brinevik.zjrc.mbank.android.utils.webview;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

/**
 * Confirm and cancel are both empty, so neither choice triggers anything here.
 */
class CallConfirmCallback implements DialogCallback {

		static {
			ELibrary.getLibrary().i1("MTY4OQ==");
		}

		CallConfirmCallback(CallConfirmTask task) {
			this.owner = task;
		}

		final CallConfirmTask owner;

		@Override
		public void onConfirm() {}

		@Override
		public void onCancel() {}

	}
