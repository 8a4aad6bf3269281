/*
 * Shows owner.progressDialog, updating its text only for a non-empty message. Errors are printed
 * and swallowed.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowWaitDialogTask implements Runnable {

	final MsgClientJsImpl owner;

	final String message;

	ShowWaitDialogTask(MsgClientJsImpl owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		try {

			if (message != null && !"".equals(message)) {
				owner.progressDialog.setTextContent(message);
			}
			owner.progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
