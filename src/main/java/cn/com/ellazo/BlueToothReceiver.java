/*
 * Broadcast receiver tied to a WDKeyManager whose onReceive does nothing, so every intent it gets
 * is ignored.
 */
package cn.com.ellazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

class BlueToothReceiver extends BroadcastReceiver {

	final WDKeyManager manager;

	static {
		ELibrary.getLibrary().i1("Ng==");
	}

	BlueToothReceiver(WDKeyManager manager) {
		this.manager = manager;
	}


	@Override
	public void onReceive(Context context, Intent intent) {
		
	}
}
