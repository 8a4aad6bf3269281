/*
 * Opens LoginActivity from the session tool's context when OK is pressed on the session-expired
 * dialog. The current activity is not finished here.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;
import android.content.Intent;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;

class SessionExpiredOkListener implements DialogInterface.OnClickListener {

	final SessionExpiredTask parent;

	static {
		ELibrary.getLibrary().i1("MTUzNw==");
	}

	SessionExpiredOkListener(SessionExpiredTask parent) {

		this.parent=parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.tools.context.startActivity(new Intent(parent.tools.context, LoginActivity.class));
	}
}
