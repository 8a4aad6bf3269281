package cn.com.ellazo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

class BleReceiver extends BroadcastReceiver {

	static {
		ELibrary.getLibrary().i1("Nw==");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
