/*
 * Handles an expired session on the UI thread. It logs out and clears the web view cache, disk
 * files included. It then writes a chunk to the cache directory with the current time and shows a
 * timeout dialog: OK opens login, and cancelling finishes the activity.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.AlertDialog;

class SessionExpiredTask implements Runnable {

	final SessionTools tools;

	SessionExpiredTask(SessionTools tools) {

		this.tools=tools;
	}

	@Override
	public void run() {

		final SessionTools sessionTools =tools;
		// Logout and cache clearing happen before the dialog, so the session is already gone
		// whatever the user then chooses.
		sessionTools.logOut();
		sessionTools.webView.clearCache(true);

		sessionTools.writeChunk(
				sessionTools.context.getCacheDir(),
				System.currentTimeMillis());
		// A new builder replaces the one stored on tools, so each expiry gets a fresh dialog.
		sessionTools.dialogBuilder = new AlertDialog.Builder(sessionTools.context);
		sessionTools.dialogBuilder.setMessage("当前会话超时,请重新登录");
		sessionTools.dialogBuilder.setTitle("提示");
		sessionTools.dialogBuilder.setPositiveButton("确定", new SessionExpiredOkListener(this));
		sessionTools.dialogBuilder.setOnCancelListener(new SessionExpiredCancelListener(this));
		sessionTools.dialogBuilder.show();
	}
}
