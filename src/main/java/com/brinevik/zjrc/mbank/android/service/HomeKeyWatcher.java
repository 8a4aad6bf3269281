/*
 * Wraps the registration of a HomeKeyReceiver for close-system-dialogs broadcasts on one context.
 * setListener must run before start, because the receiver only exists once a listener is set and
 * start otherwise does nothing. MainService calls them in that order and calls stop from
 * onDestroy.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.edog.ELibrary;

public class HomeKeyWatcher {
	private HomeKeyReceiver receiver;
	private IntentFilter filter;
	HomeKeyListener listener;
	private Context context;

	static{ELibrary.getLibrary().i1("MTYyNw==");}

	public HomeKeyWatcher(Context context){
		this.context = context;
		filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	}

	public void start() {
		if (receiver != null) {
			context.registerReceiver(receiver, filter);
		}
	}

	public void stop() {
		if (receiver != null) {
			context.unregisterReceiver(receiver);
		}
	}

	public void setListener(HomeKeyListener listener) {
		this.listener = listener;
		receiver = new HomeKeyReceiver(this);
	}
}
