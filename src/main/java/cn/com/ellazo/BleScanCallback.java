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
	}
	
	@Override
	public void onError(int errCode) {
	}
	
	@Override
	public void onDeviceFound(BluetoothDevice devices, int Rssi, byte[] scanRecord) {
	}

}
