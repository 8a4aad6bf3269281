package com.brinevik.zjrc.mbank.android.utils.webview;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.jsyh.device.key.VirtualWDKey;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;

/** The host's part for a WD key under Robolectric: the key advertises its SN and answers on the GATT. */
class WDKeyHost {
	final BluetoothDevice device;

	WDKeyHost(String sn, String mac, VirtualWDKey key) {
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

	/** The key's advertisement, heard by each LE scan running now. */
	void advertise() {
		for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(
				shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
			cb.onLeScan(device, -50, new byte[0]);
		}
	}
}
