package com.brinevik.zjrc.mbank.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.edog.ELibrary;

/**
 *屏幕激活状态接收器
 */
public class ScreenActionReceiver extends BroadcastReceiver {
	private String tag = ScreenActionReceiver.class.getSimpleName();
	/**
	 * MainService registers this receiver in onCreate and unregisters it in onDestroy, passing
	 * itself as the context.
	 */
	private boolean registered = false;
	SharedPreferences preferences;

	static{ELibrary.getLibrary().i1("MTYyNg==");}
	@Override
	public void onReceive(Context context, Intent intent){}

	public void register(Context context){}

	public void unregister(Context context){}
}
