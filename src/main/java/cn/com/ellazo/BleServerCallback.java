/*
 * Connection callback for the BLE service that clears WDConstant.conFlag on a disconnected state
 * and leaves it alone for every other state.
 */
package cn.com.ellazo;

import com.edog.ELibrary;
import com.garbebex.android.ble.BluetoothLeService.IBLEServerCallback;

public class BleServerCallback implements IBLEServerCallback {
	final WDKeyManager manager;

	static {
		ELibrary.getLibrary().i1("OQ==");
	}

	public BleServerCallback(WDKeyManager manager) {
		this.manager = manager;
	}

	@Override
	public void onConnectStateChanged(int arg0) {
		if (arg0 == IBLEServerCallback.STATE_DISCONNECTED) {
			WDConstant.conFlag = false;
		}
	}
}
