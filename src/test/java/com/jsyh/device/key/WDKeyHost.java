package com.jsyh.device.key;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** The host's part for a WD key under Robolectric: the key advertises its SN and answers on the GATT. */
class WDKeyHost {
	final BluetoothDevice device;
	private final ExecutorService background = Executors.newSingleThreadExecutor();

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

	/** Runs a driver call on a background thread (as the app's task does) while the UI thread and the radio run. */
	<T> T run(Callable<T> call) throws Exception {
		Future<T> f = background.submit(call);
		long end = System.currentTimeMillis() + 60000;
		while (!f.isDone() && System.currentTimeMillis() < end) {
			for (BluetoothAdapter.LeScanCallback cb : new ArrayList<>(
					shadowOf(BluetoothAdapter.getDefaultAdapter()).getLeScanCallbacks())) {
				cb.onLeScan(device, -50, new byte[0]);
			}
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		return f.get();
	}
}
