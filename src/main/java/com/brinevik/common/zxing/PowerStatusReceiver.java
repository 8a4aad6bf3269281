/*
 * Restarts or stops the inactivity countdown as battery broadcasts arrive.
 */
package com.brinevik.common.zxing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.edog.ELibrary;

final class PowerStatusReceiver extends BroadcastReceiver {
	static {
		ELibrary.getLibrary().i1("MTE0MA==");
	}

	final InactivityTimer timer;

	PowerStatusReceiver(InactivityTimer timer) {

		this.timer = timer;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// on battery the timer runs; plugged in, the scanner may stay open
		if (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) <= 0) {
			// EXTRA_PLUGGED is 0 on battery and falls back to -1 when absent, so both cases
			// restart the countdown, while any positive plug type cancels it.
			timer.restartTimer();
		} else {
			timer.cancel();
		}
	}

}
