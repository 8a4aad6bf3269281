/*
 * Clears the shared connection flag WDConstant.conFlag whenever an ACL disconnect arrives or the
 * Bluetooth adapter reports that it has switched off.
 */
package cn.com.ellazo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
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
		// A missing EXTRA_STATE defaults to STATE_ON, so only an explicit STATE_OFF counts as the
		// adapter going off.
		String action = intent.getAction();
		// the link to the key is gone when it disconnects or Bluetooth is turned off
		if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)
				|| (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) && intent.getIntExtra(
						BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON) == BluetoothAdapter.STATE_OFF)) {
			WDConstant.conFlag = false;
		}
	}

}
