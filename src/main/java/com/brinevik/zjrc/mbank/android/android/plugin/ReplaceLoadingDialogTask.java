/*
 * Runnable that replaces any wait UI the owner shows with a new non-cancelable spinner dialog,
 * storing it back in the owner's loadingDialog field so later code can close it.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.ProgressDialog;

import com.brinevik.zjrc.mbank.android.android.widget.WaitDialog;

class ReplaceLoadingDialogTask implements Runnable {

	final MsgClientJsImpl owner; 

	ReplaceLoadingDialogTask(MsgClientJsImpl impl) {

		owner = impl;
	}

	@Override
	public void run() {
		if (owner.progressDialog != null) {
			owner.progressDialog.cancel();
		}
		if (owner.loadingDialog != null) {
			// Dismissing the old dialog before the field is overwritten keeps it from staying on
			// screen with no reference left.
			owner.loadingDialog.dismiss();
		}
		owner.loadingDialog = new WaitDialog(
				owner.context);
		owner.loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		owner.loadingDialog.setIndeterminate(false);
		owner.loadingDialog.setCancelable(false);
		owner.loadingDialog.setTextContent("请等待....");
		owner.loadingDialog.show();
	}

}
