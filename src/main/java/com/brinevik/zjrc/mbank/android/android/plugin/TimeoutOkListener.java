/*
 * On OK in the timeout alert, clears the owner's login status and then goes to the login screen,
 * in that order.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

class TimeoutOkListener implements DialogInterface.OnClickListener {

	final TimeoutAlertTask owner;

	static {
		ELibrary.getLibrary().i1("MTUzOQ==");
	}

	TimeoutOkListener(TimeoutAlertTask owner) {

		this.owner=owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.owner.cleanLoginStatus();
		owner.owner.gotoLogin();
	}
}
