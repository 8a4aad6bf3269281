/*
 * Shows owner.waitDialog, a separate dialog from progressDialog. Its text is set only when message
 * is non-empty. It then logs whether each dialog is showing under owner.tag.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;

class ShowSysProgressTask implements Runnable {

	final MsgClientJsImpl owner;

	final String message;

	ShowSysProgressTask(MsgClientJsImpl owner, String message) {

		this.owner = owner;
		this.message = message;
	}

	@Override
	public void run() {
		try {
			if (message != null && !"".equals(message)) {
				owner.waitDialog.setTextContent(message);
			}
			owner.waitDialog.show();

			Logger.logDebug(owner.tag, "sysProgressBar："
					+ owner.waitDialog.isShowing());

			Logger.logDebug(owner.tag,
					"progressBar:" + owner.progressDialog.isShowing());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
