package com.talridex.bluetooth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

final class Bluetooth5_$2 extends BroadcastReceiver {

	static {
		ELibrary.getLibrary().i1("NzA0");
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
