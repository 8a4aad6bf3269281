/*
 * Answers the prompt CallConfirmTask shows, reaching the activity and the number through that task
 * and its WebViewManager.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import android.content.Intent;
import android.net.Uri;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.DialogCallback;

/**
 * Confirm calls the number of a page's tel: link; cancel leaves it.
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
		public void onConfirm() {
			// For the link tel:123 the task holds 123, so the Uri is tel:123 again, and
			// ACTION_CALL dials at once.
			owner.owner.activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + owner.phoneNumber)));
		}

		@Override
		public void onCancel() {}

	}
