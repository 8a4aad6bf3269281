package com.talridex.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.edog.ELibrary;

/**
 * Reports network connectivity changes to native code. On each connectivity broadcast it reads the
 * active network and calls connectionChangeNotify with that network's type name, such as WIFI or
 * MOBILE, or with "NONE" when no network is connected. All other broadcasts are ignored.
 */
public final class CustomBroadcastReceiver extends BroadcastReceiver {

	static {
		ELibrary.getLibrary().i1("NzA2");
	}

	public native void connectionChangeNotify(String connectState);

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			onConnectionChanged(context, intent);
		}
	}

	/**
	 * 当电池状态改变时处理
	 * 
	 * @param intent
	 */
	private void onBatteryChanged(Intent intent) {
	}

	/**
	 * 当网络状态改变时处理
	 * 
	 * @param context
	 * @param intent
	 */
	private void onConnectionChanged(Context context, Intent intent) {
		// getActiveNetworkInfo returns null when no network is active, hence the null check before
		// isConnected.
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		connectionChangeNotify(info != null && info.isConnected() ? info.getTypeName() : "NONE");
	}
}
