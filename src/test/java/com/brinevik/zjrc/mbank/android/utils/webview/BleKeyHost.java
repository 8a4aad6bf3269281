package com.brinevik.zjrc.mbank.android.utils.webview;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import devices.VirtualGattDevice;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;

/**
 * The host's part for a Bluetooth LE key under Robolectric: Bluetooth on, the key advertising its SN and answering
 * on the GATT.
 */
class BleKeyHost {
	final BluetoothDevice device;

	BleKeyHost(String sn, String mac, VirtualGattDevice key) {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
				Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
		shadowOf(device).setName(sn);
		shadowOf(device).setGattConnectionInterceptor(gatt -> {
			ShadowBluetoothGatt g = shadowOf(gatt);
			g.addDiscoverableService(key.getService());
			g.setGattCallback(key.attach(g.getGattCallback()));
			new Handler(Looper.getMainLooper()).post(gatt::connect);
		});
	}

	/**
	 * The key's advertisement, heard by each LE scan running now. A classic discovery does not hear it: while one
	 * runs, a second of its time passes.
	 */
	void advertise() {
		if (BluetoothAdapter.getDefaultAdapter().isDiscovering()) {
			ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
		}
		for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(
				shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
			cb.onLeScan(device, -50, new byte[0]);
		}
	}
}
