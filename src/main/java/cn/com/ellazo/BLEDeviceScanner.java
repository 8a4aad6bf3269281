package cn.com.ellazo;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for BLE keys named sn (any name when sn is empty) and reports them to an IScanCallback.
 * The scan stops by itself after SCAN_PERIOD.
 */
public class BLEDeviceScanner implements BluetoothAdapter.LeScanCallback, Runnable {
	private static final long SCAN_PERIOD = 15000;
	/** error codes of onError */
	public static final int ERR_BLUETOOTH_OFF = 1;
	public static final int ERR_SCAN_FAILED = 2;

	public interface IScanCallback {
		void onScanBegin(BluetoothAdapter btAdapter);

		void onScanFinished(BluetoothAdapter btAdapter, List<BluetoothDevice> listDevices);

		void onError(int errCode);

		void onDeviceFound(BluetoothDevice devices, int Rssi, byte[] scanRecord);
	}

	private final BluetoothAdapter mBluetoothAdapter;
	private final String mDeviceName;
	private final IScanCallback mCallback;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final List<BluetoothDevice> mDevices = new ArrayList<BluetoothDevice>();
	private boolean mScanning = false;

	public BLEDeviceScanner(Context ctx, String sn, IScanCallback callback) {
		mBluetoothAdapter = getBluetoothAdapter(ctx);
		mDeviceName = sn;
		mCallback = callback;
	}

	public static BluetoothAdapter getBluetoothAdapter(Context ctx) {
		BluetoothManager manager = (BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE);
		return manager == null ? null : manager.getAdapter();
	}

	public void scanLeDevice(boolean enable) {
		if (enable) {
			if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
				mCallback.onError(ERR_BLUETOOTH_OFF);
				return;
			}
			mDevices.clear();
			mScanning = true;
			mCallback.onScanBegin(mBluetoothAdapter);
			mHandler.postDelayed(this, SCAN_PERIOD);
			if (!mBluetoothAdapter.startLeScan(this)) {
				mScanning = false;
				mHandler.removeCallbacks(this);
				mCallback.onError(ERR_SCAN_FAILED);
			}
		} else if (mScanning) {
			mScanning = false;
			mHandler.removeCallbacks(this);
			mBluetoothAdapter.stopLeScan(this);
			mCallback.onScanFinished(mBluetoothAdapter, mDevices);
		}
	}

	public boolean inScanning() {
		return mScanning;
	}

	/** the scan period is over */
	@Override
	public void run() {
		scanLeDevice(false);
	}

	@Override
	public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
		if (!mScanning || mDevices.contains(device)) {
			return;
		}
		if (mDeviceName != null && mDeviceName.length() > 0 && !mDeviceName.equals(device.getName())) {
			return;
		}
		mDevices.add(device);
		mCallback.onDeviceFound(device, rssi, scanRecord);
	}
}
