/*
 * Sets LOCK_FLAG to true in the ZJRC_USER_SETTING preferences whenever the screen turns off;
 * HomeKeyListenerAdapter sets the same flag on home or recent-apps presses. register and
 * unregister track a flag, so repeated calls are no-ops, and MainService pairs them in onCreate
 * and onDestroy.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.edog.ELibrary;

/**
 *屏幕激活状态接收器
 */
public class ScreenActionReceiver extends BroadcastReceiver {
	private String tag = ScreenActionReceiver.class.getSimpleName();
	/**
	 * Guards against registering twice or unregistering a receiver that was never registered.
	 */
	private boolean registered = false;
	SharedPreferences preferences;

	static{ELibrary.getLibrary().i1("MTYyNg==");}
	@Override
	public void onReceive(Context context, Intent intent){
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			// A screen turned off asks for the lock screen on the next start.
			preferences = context.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
			preferences.edit().putBoolean("LOCK_FLAG", true).commit();
		}
	}

	public void register(Context context){
		if (!registered) {
			context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
			registered = true;
		}
	}

	public void unregister(Context context){
		if (registered) {
			context.unregisterReceiver(this);
			registered = false;
		}
	}
}
