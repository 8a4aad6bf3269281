/*
 * Finishes the session tool's activity when the session-expired dialog is cancelled without
 * pressing OK.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

class SessionExpiredCancelListener implements DialogInterface.OnCancelListener {

	final SessionExpiredTask parent;

	static {
		ELibrary.getLibrary().i1("MTUzOA==");
	}

	SessionExpiredCancelListener(SessionExpiredTask parent) {

		this.parent=parent;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// The activity can be null, for example when the tools only hold a context; then
		// cancelling does nothing.
		if (parent.tools.activity != null) {
		    parent.tools.activity.finish();
		}
	}
}
