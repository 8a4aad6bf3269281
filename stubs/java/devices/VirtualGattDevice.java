// Stand-in for the GATT side of a Bluetooth LE device (hardware). The host (Robolectric here) sets it between
// the app's BluetoothGatt and its callback with attach(): it passes the link's events on to the app, collects
// the pieces the app writes until a request frame is whole, and sends the answer frame back as notifications of
// at most 20 bytes each. The device itself says how long a frame is and what it answers.
package devices;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public abstract class VirtualGattDevice extends BluetoothGattCallback {
	private BluetoothGattCallback app;
	private final ByteArrayOutputStream frame = new ByteArrayOutputStream();

	/** the service the device offers */
	public abstract BluetoothGattService getService();

	/** the length of the request frame that starts with f, or -1 while f is too short to tell */
	protected abstract int frameLength(byte[] f);

	/** the answer frame to a whole request frame */
	protected abstract byte[] answer(byte[] request);

	/** the characteristic that notifies the i-th 20-byte section of an answer */
	protected abstract BluetoothGattCharacteristic notifier(int i);

	/** Puts the device between the GATT and the app's callback; returns the callback the GATT is to call. */
	public BluetoothGattCallback attach(BluetoothGattCallback appCallback) {
		app = appCallback;
		return this;
	}

	@Override
	public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
		frame.reset();
		app.onConnectionStateChange(gatt, status, newState);
	}

	@Override
	public void onServicesDiscovered(BluetoothGatt gatt, int status) {
		app.onServicesDiscovered(gatt, status);
	}

	@Override
	public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
		app.onDescriptorWrite(gatt, descriptor, status);
	}

	/** a piece of a request frame written by the app */
	@Override
	public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		app.onCharacteristicWrite(gatt, characteristic, status);
		byte[] piece = characteristic.getValue();
		frame.write(piece, 0, piece.length);
		byte[] f = frame.toByteArray();
		int length = frameLength(f);
		if (length < 0 || f.length < length) {
			return;
		}
		frame.reset();
		byte[] out = answer(f);
		for (int off = 0, i = 0; off < out.length; off += 20, i++) {
			BluetoothGattCharacteristic c = notifier(i);
			c.setValue(Arrays.copyOfRange(out, off, Math.min(off + 20, out.length)));
			app.onCharacteristicChanged(gatt, c);
		}
	}
}
