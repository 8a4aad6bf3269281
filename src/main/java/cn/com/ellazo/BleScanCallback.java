/*
 * Scan callback that looks for the device whose advertised name equals WDConstant.DEVICE_SN. On
 * the first match it records the device and its address, stops the scan and reports 1 through
 * WDKeyManager.onOpen. An error, or a scan that ends with no address recorded, reports 0.
 */
package cn.com.ellazo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.edog.ELibrary;

import java.util.List;

class BleScanCallback implements BLEDeviceScanner.IScanCallback {
	final WDKeyManager manager;

	static {
		ELibrary.getLibrary().i1("OA==");
	}

	BleScanCallback(WDKeyManager manager) { this.manager = manager; }
	
	@Override
	public void onScanBegin(BluetoothAdapter btAdapter) {
	}
	
	@Override
	public void onScanFinished(BluetoothAdapter btAdapter, List<BluetoothDevice> listDevices) {
		// the scan ended without the key
		if (WDConstant.EXTRAS_DEVICE_ADDRESS == null) {
			WDKeyManager.onOpen(0);
		}
	}
	
	@Override
	public void onError(int errCode) {
		WDKeyManager.onOpen(0);
	}
	
	@Override
	public void onDeviceFound(BluetoothDevice devices, int Rssi, byte[] scanRecord) {
		if (WDConstant.DEVICE_SN != null && WDConstant.DEVICE_SN.equals(devices.getName())) {
			manager.mlistDevices.add(devices);
			// Setting the address here is what lets onScanFinished tell a found key from none.
			WDConstant.EXTRAS_DEVICE_ADDRESS = devices.getAddress();
			manager.mBleDevScanner.scanLeDevice(false);
			WDKeyManager.onOpen(1);
		}
	}

}
