/*
 * Listens for close-system-dialogs broadcasts and turns their "reason" extra into calls on the
 * owning watcher's listener: "homekey" becomes onHomePressed and "recentapps" becomes
 * onRecentPressed.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

class HomeKeyReceiver extends BroadcastReceiver {
	final HomeKeyWatcher owner;
	final String reasonKey;
	final String globalActionsKey;
	final String recentAppsKey;
	final String homeKey;

	static{ELibrary.getLibrary().i1("MTYyOA==");}

	HomeKeyReceiver(HomeKeyWatcher owner) {
		this.owner = owner;
		reasonKey = "reason";
		globalActionsKey = "globalactions";
		recentAppsKey = "recentapps";
		homeKey = "homekey";
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String reason = intent.getStringExtra(reasonKey);
		// A broadcast without a reason, or a watcher with no listener yet, is dropped; any other
		// reason string is ignored below.
		if (reason == null || owner.listener == null) {
			return;
		}
		if (reason.equals(homeKey)) {
			owner.listener.onHomePressed();
		} else if (reason.equals(recentAppsKey)) {
			owner.listener.onRecentPressed();
		}
	}
}
