/*
 * Posted by WebViewClientImpl for a tel: link, it asks on the UI thread whether to call the
 * number, and CallConfirmCallback acts on the answer.
 */
package com.brinevik.zjrc.mbank.android.utils.webview;

import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

class CallConfirmTask implements Runnable {

		CallConfirmTask(WebViewManager owner, String phoneNumber) {
			this.owner = owner;
			this.phoneNumber = phoneNumber;
		}

		final WebViewManager owner;
		final String phoneNumber;

		@Override
		public void run() {
			DialogUtil.showPrompt(owner.activity, "您确定拨打" + phoneNumber + "?", new CallConfirmCallback(this));
		}

	}
