/*
 * Runs a request/response channel over Bluetooth LE GATT. After initialize, connect posts a
 * ConnectTask that opens the GATT link, and GattCallback then discovers services, stores the
 * characteristics of the APDU service and enables notifications on them one descriptor write at a
 * time before reporting the link as connected through IBLEServerCallback. sendAPDUSync frames a
 * request with a five-byte header and writes it in chunks of at most 20 bytes to the request
 * characteristic. It then polls mRspState while GattCallback reassembles notification sections
 * into the shared ResponseData buffer. Connection state, response state and disconnectFlag are
 * shared between GattCallback and the calling code, and close or disconnect end the session.
 */
package com.garbebex.android.ble;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.com.ellazo.WDCommInterface;
import cn.com.ellazo.WDConstant;

import com.edog.ELibrary;
import com.garbebex.android.utils.Utils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

/**
 * Service for managing connection and data communication with a GATT server
 * hosted on a given Bluetooth LE device.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLeService {
	private final static String TAG = "wdlog";

	/**
	 * broadcastUpdate decodes characteristics with this UUID as an integer instead of hex.
	 */
	public final static UUID UUID_CHARACTERISTIC_HEART_RATE_MEASUREMENT = UUID.fromString(BleNamesResolver.CHARACTERISTIC_HEART_RATE_MEASUREMENT);

	/**
	 * 512 bytes, the same as the default ResponseData capacity that bounds a reassembled response.
	 */
	private static final int MAX_SZ_APDU = 0x200;
	/**
	 * Header bytes in front of every request frame: prefix, zero, two length bytes and a CRC byte,
	 * as built in sendAPDUSection.
	 */
	private static final int SZ_PKG_PREFIX = 5;
	/**
	 * Largest single characteristic write; longer frames are split into chunks of this size.
	 */
	private static final int MAX_SZ_SEND_SEC = 20;
	/**
	 * 20 - 5 = 15, so an APDU of up to 15 bytes fits in one write together with its header.
	 */
	private static final int MAX_SZ_SEND_PKG = MAX_SZ_SEND_SEC - SZ_PKG_PREFIX;
	/**
	 * Polling period in milliseconds of the sendAPDUSync wait loop.
	 */
	private static final int APDU_RESPONSE_DELAY = 10;
	/**
	 * Floor for mResponseTimeout; the two-argument sendAPDUSync waits three times the timeout, so
	 * at least 3000 ms.
	 */
	private static final int MIN_RSP_TIMEOUT_MS = 1000;//default:1000

	private static final UUID UUID_SERVICE_APDU_COMM_V2 = UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb");
	public static final UUID UUID_SERVICE_APDU_COMM = UUID_SERVICE_APDU_COMM_V2;

	/**
	 * Characteristic that receives the request frames.
	 */
	public static final UUID UUID_CHARACTERISTIC_APDU_REQUEST = UUID.fromString("d44bc439-abfd-45a2-b575-925416129600");
	
	/**
	 * Ordered list of the seven response characteristics, refilled by connect; the index of a UUID
	 * here is the section index passed to fillSection, and a characteristic not in it is broadcast
	 * instead.
	 */
	static ArrayList<UUID> MYRESPONSE_UUIDs = new ArrayList<UUID>();
	
	static int   numResps = 7;
	
	/**
	 * The same seven UUIDs as a set, deciding which characteristics get their notification
	 * descriptor written and whether the APDU service counts as complete.
	 */
	static final HashSet<UUID> RESPONSE_UUIDs = new HashSet<UUID>();
	
	
	static {
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129601"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129602"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129603"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129604"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129605"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129606"));
		RESPONSE_UUIDs.add(UUID.fromString("d44bc439-abfd-45a2-b575-925416129607"));
	}

	public final static String ACTION_GATT_CONNECTED		= "com.garbebex.bluetooth.le.ACTION_GATT_CONNECTED";
	public final static String ACTION_GATT_DISCONNECTED		= "com.garbebex.bluetooth.le.ACTION_GATT_DISCONNECTED";
	public final static String ACTION_GATT_SERVICES_DISCOVERED	= "com.garbebex.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
	/**
	 * broadcastUpdate sends this action with the value in EXTRA_DATA.
	 */
	public final static String ACTION_DATA_AVAILABLE		= "com.garbebex.bluetooth.le.ACTION_DATA_AVAILABLE";

	public final static String EXTRA_DATA					= "com.garbebex.bluetooth.le.EXTRA_DATA";

	private BluetoothAdapter mBluetoothAdapter;
	/**
	 * Set by ConnectTask on the UI thread; null until then and again after close, and most methods
	 * return early while it is null.
	 */
	BluetoothGatt mBluetoothGatt;
	String mBluetoothDeviceAddress;

	/**
	 * Last state passed to updateConnectState, returned by getConnectState.
	 */
	private int mConnectionState = IBLEServerCallback.STATE_DISCONNECTED;
	private BluetoothManager mBluetoothManager;

	/**
	 * True while the link is up; the disconnect callback clears it so a waiting sendAPDUSync stops
	 * with 0xB007, and a new connection sets it again.
	 */
	private boolean disconnectFlag = true;

	private IBLEServerCallback mServerCallback = null;

	/**
	 * Written by GattCallback as sections arrive and polled by sendAPDUSync; STATE_FINISHED means
	 * mRspData holds a whole response.
	 */
	private RspState mRspState = RspState.STATE_NO_DATA;

	private long mResponseTimeout = MIN_RSP_TIMEOUT_MS;

	/**
	 * Must be an Activity before connect is called, since connect casts it to post ConnectTask on
	 * the UI thread.
	 */
	Context mContext;
	
	/**
	 * Reset to 0 at the start of each sendAPDUSync; if it holds 0xC001 when a wait ends without a
	 * full response, that code is returned instead of 0xB008.
	 */
	private static int nstate=0;

	private void broadcastUpdate(final String action) {

	}

	/**
	 * Sends an intent carrying the value in EXTRA_DATA: a decimal integer for the heart-rate UUID,
	 * otherwise the bytes as a hex string, with no extra when the value is null or empty.
	 */
	private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
		final Intent intent = new Intent(action);

		if (UUID_CHARACTERISTIC_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid())) {
			int flag = characteristic.getProperties();
			int format = -1;
			// The integer format comes from bit 0 of the characteristic's properties, and the
			// value is read at offset 1.
			if ((flag & 0x01) != 0) {
				format = BluetoothGattCharacteristic.FORMAT_UINT16;
				Utils.LogD(TAG, "Heart rate format UINT16.");
			}
			else {
				format = BluetoothGattCharacteristic.FORMAT_UINT8;
				Utils.LogD(TAG, "Heart rate format UINT8.");
			}
			final int heartRate = characteristic.getIntValue(format, 1);
			Utils.LogD(TAG, String.format("Received heart rate: %d", heartRate));
			intent.putExtra(EXTRA_DATA, String.valueOf(heartRate));
		}
		else {
			// For all other profiles, writes the data formatted in HEX.
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {
				intent.putExtra(EXTRA_DATA, Utils.convertBytesToHexStr(data));
			}
		}

		mContext.sendBroadcast(intent);
	}

	/**
	 * Clears the stored characteristic list, stores every characteristic of the APDU service in
	 * service order, and starts the notification walk at index 1, which onDescriptorWrite
	 * continues.
	 */
	private void getGattServices(List<BluetoothGattService> gattServices) {
		if (gattServices == null) {
			Utils.LogD(TAG, "￥￥gattServices == null");
			return;
		}
		String mBluetoothUUID;
		AddServiceCharacter.clearCharacteristics();
		// Loops through available GATT Services.
		for (BluetoothGattService gattService : gattServices) {
			mBluetoothUUID = gattService.getUuid().toString();
			Utils.LogD(TAG, "发现uuid:  " + mBluetoothUUID);
			// Matches on the string form of the service UUID; other services are only logged.
			if (mBluetoothUUID.contains(BluetoothLeService.UUID_SERVICE_APDU_COMM_V2.toString())) {

				List<BluetoothGattCharacteristic> gattCharacteristics = gattService.getCharacteristics();
				// Loops through available Characteristics.
				for (BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
					byte[] byte_value = gattCharacteristic.getValue();
					int value = 0;
					if (byte_value != null) {
						value = byte_value.length;
					}
					String uuid = gattCharacteristic.getUuid().toString();
					AddServiceCharacter.addCharacteristics(gattCharacteristic);
				}
				// Index 0 is skipped; the walk enables list entries from 1 onward.
				setCharacterCount = 1;
				setCharacter(setCharacterCount);

			}
			else {
				Utils.LogD(TAG, "没有发现有效的uuid");
			}
		}
	}

	/**
	 * Upper-case hex of the first len bytes, two digits per byte, e.g. {0x0A, 0xFF} gives "0AFF";
	 * len above b.length throws ArrayIndexOutOfBoundsException, and len 0 gives an empty string.
	 */
	public static String printHexStringlen(byte[] b, long len) {
		String result = "";
		for (int i = 0; i < len; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			result += hex.toUpperCase();
		}
		return result;
	}

	/**
	 * Calls BluetoothGatt's hidden refresh method by reflection to drop the cached service table;
	 * a missing method or any other failure lands in the catch and yields false.
	 */
	final boolean refreshDeviceCache(BluetoothGatt gatt) {
		try {
			@SuppressWarnings("rawtypes")
			BluetoothGatt localBluetoothGatt = gatt;
			Method localMethod = localBluetoothGatt.getClass().getMethod("refresh", new Class[0]);
			if (localMethod != null) {
				boolean bool = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0]))
					.booleanValue();
				return bool;
			}
		}
		catch (Exception localException) {
			Utils.LogE(TAG, "An exception occured while refreshing device");
		}
		return false;
	}

	/**
	 * Builds the frame 0x13, 0x00, two length bytes, one CRC byte, then the APDU, and writes it to
	 * the request characteristic, returning true only if every write was accepted.
	 */
	private boolean sendAPDUSection(byte[] apdu) {
		boolean ok = false;

		int sz = apdu.length;

		byte[] data = new byte[SZ_PKG_PREFIX + sz];
		int idx = 0;
		data[idx++] = REQUEST_PREFIX;
		data[idx++] = 0;
		// The two bytes from shortToBytes are stored in swapped order as the header's length
		// field.
		byte[] tmp = WDCommInterface.shortToBytes((short) sz);
		data[idx++] = tmp[1];
		data[idx++] = tmp[0];
		// Only the APDU body enters the CRC, not the header.
		data[idx++] = (byte) Utils.calCRC(apdu, 0, apdu.length);
		System.arraycopy(apdu, 0, data, SZ_PKG_PREFIX, sz);

		byte[] bytesend = new byte[MAX_SZ_SEND_SEC];

		// Example: a 37-byte APDU gives a 42-byte frame, so nCount is 2 and nLastBytes 2, and the
		// frame goes out as writes of 20, 20 and 2 bytes; a frame of exactly 20 bytes takes the
		// single-write branch.
		if (data.length > MAX_SZ_SEND_SEC) {
			int nCount = data.length / MAX_SZ_SEND_SEC;
			int nLastBytes = data.length % MAX_SZ_SEND_SEC;

			for (int i = 0; i < nCount; i++) {
				try {
					// Each chunk waits 100 ms before it is written, so a long frame costs at least
					// 100 ms per chunk; an interrupt only shortens that pause.
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				bytesend = new byte[MAX_SZ_SEND_SEC];
				System.arraycopy(data, i * MAX_SZ_SEND_SEC, bytesend, 0, MAX_SZ_SEND_SEC);
				String str = WDCommInterface.printHexStringlen(bytesend, bytesend.length);
				String lower = str.toLowerCase();
				// A failed chunk write returns false at once; chunks already written stay sent.
				if (!writeCharacteristic(BluetoothLeService.UUID_SERVICE_APDU_COMM,
					BluetoothLeService.UUID_CHARACTERISTIC_APDU_REQUEST, bytesend)) {
					return ok;
				}
			}
			if (nLastBytes > 0) {
				try {
					Thread.sleep(100);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
				bytesend = new byte[nLastBytes];
				System.arraycopy(data, nCount * MAX_SZ_SEND_SEC, bytesend, 0, nLastBytes);
				String str = WDCommInterface.printHexStringlen(bytesend, bytesend.length);
				String lower = str.toLowerCase();
				Utils.LogD("APDUSection__last", lower);
				if (writeCharacteristic(BluetoothLeService.UUID_SERVICE_APDU_COMM,
					BluetoothLeService.UUID_CHARACTERISTIC_APDU_REQUEST, bytesend)) {
				}
				else {
					return ok;
				}
			}

			ok = true;
		}
		else {
			String str = WDCommInterface.printHexStringlen(data, data.length);
			String lower = str.toLowerCase();
			// Frames of 20 bytes or fewer go out in one write with no pause.
			ok = writeCharacteristic(BluetoothLeService.UUID_SERVICE_APDU_COMM,
				BluetoothLeService.UUID_CHARACTERISTIC_APDU_REQUEST, data);
		}

		return ok;
	}

	/**
	 * First header byte of request frames; ResponseData.fillSection checks responses against
	 * RESPONSE_PREFIX's value 0x31 as a literal.
	 */
	private static final byte REQUEST_PREFIX = 0x13;
	private static final byte RESPONSE_PREFIX = 0x31;

	/**
	 * Static, so the count is shared across instances; the GATT callback resets it on connect.
	 */
	private static int retryTimes = 0;

	/**
	 * Single reusable buffer; sendAPDUSync hands its array to the caller without copying, so the
	 * next response overwrites it.
	 */
	private ResponseData mRspData = new ResponseData(this);

	/**
	 * Enables notification on entry count of the stored list and does nothing once count reaches
	 * the list size; an entry in RESPONSE_UUIDs also gets a descriptor write, whose callback moves
	 * the walk on.
	 */
	private void setCharacter(int count) {
		ArrayList<BluetoothGattCharacteristic> chars = AddServiceCharacter.getCharacteristics();
		Utils.LogD(TAG, "#####################characterTotalCount: " + characterTotalCount);
		if (count < chars.size()) {
			setCharacteristicNotification(chars.get(count), true);
		}
	}

	// Implements callback methods for GATT events that the app cares about.
	final BluetoothGattCallback mGattCallback = new GattCallback(this);

	/**
	 * Records the state and forwards it to the registered IBLEServerCallback, if any.
	 */
	final void updateConnectState(int newState) {
		mConnectionState = newState;
		if (mServerCallback != null) {
			mServerCallback.onConnectStateChanged(newState);
		}
	}

	/**
	 * Close the BluetoothGatt
	 */
	public void close() {
		// Without an open GATT this returns and leaves the adapter reference in place.
		if (mBluetoothGatt == null) {
			return;
		}
		mBluetoothGatt.close();
		AddServiceCharacter.clearCharacteristics();
		// Adapter and manager are dropped too, so initialize must run again before connect, which
		// otherwise returns false.
		mBluetoothAdapter = null;
		mBluetoothGatt = null;
		mBluetoothManager = null;
	}

	/**
	 * Connects to the GATT server hosted on the Bluetooth LE device.
	 * 
	 * @param address
	 *            The device address of the destination device.
	 * @return Return true if the connection is initiated successfully. The connection result is reported asynchronously
	 * 
	 *         through the callback {@code IBLEServerCallback}.
	 */

	public boolean connect(String address) {
		boolean forced = false;
		// The response list is rebuilt on every call, before the checks below, with suffixes 01 to
		// 07 at indices 0 to 6.
		MYRESPONSE_UUIDs.clear();
		MYRESPONSE_UUIDs.add(0,UUID.fromString("d44bc439-abfd-45a2-b575-925416129601"));
		MYRESPONSE_UUIDs.add(1,UUID.fromString("d44bc439-abfd-45a2-b575-925416129602"));
		MYRESPONSE_UUIDs.add(2,UUID.fromString("d44bc439-abfd-45a2-b575-925416129603"));
		MYRESPONSE_UUIDs.add(3,UUID.fromString("d44bc439-abfd-45a2-b575-925416129604"));
		MYRESPONSE_UUIDs.add(4,UUID.fromString("d44bc439-abfd-45a2-b575-925416129605"));
		MYRESPONSE_UUIDs.add(5,UUID.fromString("d44bc439-abfd-45a2-b575-925416129606"));
		MYRESPONSE_UUIDs.add(6,UUID.fromString("d44bc439-abfd-45a2-b575-925416129607"));
		if (mBluetoothAdapter == null || address == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized or unspecified address.");
			return forced;
		}

		BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
		if (device == null) {
			Utils.LogD(TAG, "Device not found.  Unable to connect.");
			return forced;
		}

		((Activity) mContext).runOnUiThread(new ConnectTask(this, device, address));
		// True only means ConnectTask was posted; the outcome arrives later through
		// updateConnectState and GattCallback.
		forced = true;
		return forced;
	}

	/**
	 * Disconnects an existing connection or cancel a pending connection. The disconnection result is reported asynchronously through the callback
	 * 
	 * {@code IBLEServerCallback}.
	 */
	public void disconnect() {
		// Raised before any check, so it is set even when no connection exists.
		WDConstant.goinDisconnect = true;
		Utils.LogD(TAG, "enter disconnect0--------");
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return;
		}
		if (mBluetoothGatt != null) {
			Utils.LogD(TAG, "enter disconnect1--------");
			// The result arrives in onConnectionStateChange, which clears disconnectFlag and
			// reports STATE_DISCONNECTED.
			mBluetoothGatt.disconnect();
			try {
				Thread.sleep(100);
			}
			catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * @see IBLEServerCallback
	 * @return the current connection state
	 */
	public int getConnectState() {
		return mConnectionState;
	}

	public List<BluetoothGattService> getSupportedGattServices() {
		if (mBluetoothGatt == null)
			return null;

		// Services of the last discovery; null before connect or after close.
		return mBluetoothGatt.getServices();
	}

	/**
	 * Initializes a reference to the local Bluetooth adapter.
	 * 
	 * @return Return true if the initialization is successful.
	 */
	public boolean initialize(Context app) {
		// Returns false when the device lacks the BLE feature, the system service is missing or
		// there is no adapter; mContext is stored even then.
		boolean isOk = false;

		mContext = app;
		if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
			Utils.LogD(TAG, "BLE NOT Supported.");
			return isOk;
		}
		// Initializes Bluetooth adapter.
		if (mBluetoothManager == null) {
			mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
			if (mBluetoothManager == null) {
				Utils.LogD(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}

		// The adapter is fetched on each call, while an existing manager is reused.
		mBluetoothAdapter = mBluetoothManager.getAdapter();
		if (mBluetoothAdapter == null) {
			Utils.LogD(TAG, "Unable to obtain a BluetoothAdapter.");
			return isOk;
		}

		isOk = true;
		return isOk;
	}

	/**
	 * True only when the APDU service exists and holds all seven response characteristics; the
	 * request characteristic is not checked here.
	 */
	public boolean isAPDUCharacteristicSupport() {
		boolean isSupport = false;
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return isSupport;
		}

		BluetoothGattService gattService = mBluetoothGatt.getService(UUID_SERVICE_APDU_COMM);
		if (gattService == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return isSupport;
		}

		// Starts at 7 and counts down once per characteristic found, so 0 means none is missing.
		int countMiss = RESPONSE_UUIDs.size();
		for (UUID uuid : RESPONSE_UUIDs) {
			BluetoothGattCharacteristic ch = gattService.getCharacteristic(uuid);
			if (ch != null) {
				--countMiss;
			}
		}

		if (countMiss == 0) {
			isSupport = true;
		}

		return isSupport;
	}

	/**
	 * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)} callback.
	 * 
	 * @param characteristic
	 *            The characteristic to read from.
	 */
	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// The result arrives in onCharacteristicRead, which broadcasts it only on GATT_SUCCESS.
		mBluetoothGatt.readCharacteristic(characteristic);
	}

	/**
	 * Writes the APDU as is, without the header or chunking of sendAPDUSection, returning 0 when
	 * the write was accepted and 1 otherwise; no response is awaited.
	 */
	public int sendAPDU(byte[] apdu) {
		boolean ok = writeCharacteristic(UUID_SERVICE_APDU_COMM, UUID_CHARACTERISTIC_APDU_REQUEST, apdu);

		return ok ? 0 : 1;
	}

	public int sendAPDUSync(byte[] apdu, DataClip dc) {
		// Waits three times mResponseTimeout, so 3000 ms with the default.
		return sendAPDUSync(apdu, dc, mResponseTimeout * 3);
	}

	/**
	 * Returns 0 for a complete response placed in dc, 0xB007 when the link dropped while waiting,
	 * 0xB008 on timeout, 0xC001 if nstate held that value at timeout, 0xB009 when the response
	 * buffer is null, 0xB011 when sending failed.
	 */
	public int sendAPDUSync(byte[] apdu, DataClip dc, long timeout) {

		// Clearing the state first makes the next notification start a fresh response in
		// onCharacteristicChanged instead of extending an earlier partial one.
		mRspState = RspState.STATE_NO_DATA;
		nstate = 0;
		int ret = 0;
		Utils.LogD(TAG, "#############################timeout"+timeout);
		if (sendAPDUSection(apdu)) {
			Utils.LogD(TAG, "APDUsendAPDUSection ok ");
			// The timeout is counted from the end of sending, after all chunk pauses; with 3000
			// the loop sleeps in 10 ms steps for about 3 s at most.
			long exitTime = System.currentTimeMillis() + timeout;

			while (true) {
				if (System.currentTimeMillis() >= exitTime) {
					break;
				}
				if (mRspState.isFinished() == true) {
					break;
				}
				if (disconnectFlag == false)
					break;

				try {
					Thread.sleep(APDU_RESPONSE_DELAY);
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Checked before the finished state, so a dropped link wins even if the response had
			// just completed.
			if (disconnectFlag == false) {
				return 0xB007;
			}
			Utils.LogD(TAG, "whilewhileend APDUsendAPDUSection ok ");

			if (mRspState.isFinished()) {

				Utils.LogD(TAG, "respfinished APDUsendAPDUSection ok ");

				// dc gets the shared buffer itself, with mLimit set to the bytes gathered and bxor
				// to the header's fifth byte.
				dc.mData = mRspData.mBuffer;
				dc.mOffset = 0;
				dc.bxor = mRspData.bxor;

				dc.mLimit = mRspData.mAvailable;
				// Reset so a later notification starts a new response.
				mRspState = RspState.STATE_NO_DATA;
				Utils.LogD(TAG, "WDKeycommMIWEN:" + printHexStringlen(dc.mData, mRspData.mAvailable));
				Utils.LogD(TAG, "Xor :" + (int) dc.bxor);

				byte[] in_b = new byte[10];
				in_b[4] = dc.bxor;
				if (dc.mData == null) {
					ret = 0xB009;
				}
			}
			else {
				Utils.LogD(TAG, "no finished------- ");
				if(nstate==0xC001){
					ret = 0xC001;
				}else{
					Utils.LogD(TAG, "#############################c00822");
					ret = 0xB008;
				}
			}
		}
		else {
			ret = 0xB011;
		}

		return ret;
	}

	/**
	 * Enables or disables notification on a give characteristic.
	 * 
	 * @param characteristic
	 *            Characteristic to act on.
	 * @param enabled
	 *            If true, enable notification. False otherwise.
	 */
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic, boolean enabled) {
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return;
		}
		// This only enables notifications locally; the device starts sending them once the
		// descriptor below is written.
		mBluetoothGatt.setCharacteristicNotification(characteristic, enabled);

		UUID characteristicUuid = characteristic.getUuid();
		Utils.LogD(TAG, "uuid:" + characteristicUuid);
		// Only the seven response characteristics get a descriptor write; its completion lands in
		// onDescriptorWrite, which moves the setCharacter walk to the next entry.
		if (RESPONSE_UUIDs.contains(characteristicUuid)) {
			BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString(BleNamesResolver.CLIENT_CHARACTERISTIC_CONFIG));
			descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			mBluetoothGatt.writeDescriptor(descriptor);
			Utils.LogD(TAG, "setCharacteristicNotification - descriptor is " + descriptor + ", enabled is " + enabled);
		}
	}

	public void setConnectChangeCallBack(IBLEServerCallback callBack) {
		mServerCallback = callBack;
	}

	public void setResponseTimeout(long msec) {
		// Example: 500 becomes 1000, while 2500 stays 2500.
		mResponseTimeout = Math.max(msec, MIN_RSP_TIMEOUT_MS);
	}

	public boolean writeCharacteristic(BluetoothGattCharacteristic characteristic) {
		boolean isOk = false;
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return isOk;
		}
		isOk = mBluetoothGatt.writeCharacteristic(characteristic);
		return isOk;
	}

	public boolean writeCharacteristic(UUID serviceUuid, UUID characteristicUuid, byte[] data) {
		boolean isOk = false;
		if (mBluetoothAdapter == null || mBluetoothGatt == null) {
			Utils.LogD(TAG, "BluetoothAdapter not initialized");
			return isOk;
		}

		BluetoothGattService gattService = mBluetoothGatt.getService(serviceUuid);
		if (gattService == null) {
			Utils.LogD(TAG, "BluetoothGattService NOT found: " + serviceUuid);
			// A missing service is reported as STATE_DISCONNECTED to the callback, though the GATT
			// object stays open.
			updateConnectState(IBLEServerCallback.STATE_DISCONNECTED);
			Utils.LogD(TAG, "Disconnected from GATT server. IBLEServerCallback.STATE_DISCONNECTED");
			return isOk;
		}

		BluetoothGattCharacteristic gattCharacteristic = gattService.getCharacteristic(characteristicUuid);
		if (gattCharacteristic == null) {
			Utils.LogD(TAG, "BluetoothGattCharacteristic NOT found: " + characteristicUuid);
			return isOk;
		}

		boolean res = gattCharacteristic.setValue(data);
		if (res == false) {
			return isOk;
		}

		// True means the write was queued; its completion comes later in onCharacteristicWrite.
		isOk = mBluetoothGatt.writeCharacteristic(gattCharacteristic);

		return isOk;
	}

	/**
	 * Entries 1 to 7 are enabled in turn, seven descriptor writes; when the count reaches 8 the
	 * link is reported as STATE_CONNECTED.
	 */
	private int characterTotalCount=8;
	/**
	 * Next list index to enable; getGattServices sets it to 1 and onDescriptorWrite advances it.
	 */
	private int setCharacterCount = 1;

	/**
	 * Receives connection progress; the first three values are BluetoothProfile's, and 7 to 9 are
	 * this class's own codes above that range.
	 */
	public interface IBLEServerCallback {
		int STATE_DISCONNECTED = BluetoothProfile.STATE_DISCONNECTED;

		int STATE_CONNECTING = BluetoothProfile.STATE_CONNECTING;

		int STATE_CONNECTED = BluetoothProfile.STATE_CONNECTED;

		// GATT Services or Protocols
		int STATE_APDU_CHARACTERISTIC_ENABLE = 7;

		int STATE_APDU_CHARACTERISTIC_FOUND = 8;

		// Bluetooth NOT Available
		int STATE_BLE_NOT_AVAILABLE = 9;

		void onConnectStateChanged(int state);
	}

	/**
	 * Reassembly state of the current response: NO_DATA before any section, WAIT_NEXT while bytes
	 * remain, FINISHED once the declared length is gathered.
	 */
	enum RspState {
		STATE_NO_DATA,
		STATE_WAIT_NEXT,
		STATE_FINISHED;

		public boolean inState(RspState state) {
			return this == state;
		}

		public boolean isFinished() {
			return this.inState(STATE_FINISHED);
		}
	}

	/**
	 * Accumulates response sections into mBuffer; mLastLen is the declared total, mAvailable the
	 * bytes gathered, moffset mirrors mAvailable, and mSectionCnt counts sections since the last
	 * reset.
	 */
	static class ResponseData {
		public byte[] mBuffer;
		public byte bxor;
		public int mAvailable;
		public int mCapacity;
		public int mSectionCnt;
		public int mLastLen;
		public int moffset;
		final BluetoothLeService service;

		static {
			ELibrary.getLibrary().i1("MTAyOQ==");
		}

		public ResponseData(BluetoothLeService service) {
			// Default capacity of 512 bytes, the most data one response can deliver.
			this(service, 512);
		}

		public ResponseData(BluetoothLeService service, int capacity) {
			super();
			this.service = service;
			this.mBuffer = new byte[capacity];
			this.mAvailable = 0;
			this.mCapacity = capacity;
			this.mSectionCnt = 0;
			this.mLastLen = 0;
			this.moffset = 0;
		}

		/**
		 * Called per received section, in order. The first section of a response starts with the
		 * header 31 00 Lh Ll xor; mLastLen then holds the length of data and status word, and
		 * mAvailable counts the bytes gathered so far.
		 */
		public void fillSection(int secIdx, byte[] section, int length, int flags) {
			int off = 0;
			// The header is parsed only on the first section after a reset; a bad header leaves
			// mSectionCnt at 0, so the next section is tried as a header.
			if (mSectionCnt == 0) {
				if (length < 5 || section[0] != 0x31) {
					return;
				}
				// Big-endian length from bytes 2 and 3, capped at capacity, e.g. 01 20 gives 288.
				mLastLen = Math.min(((section[2] & 0xFF) << 8) | (section[3] & 0xFF), mCapacity);
				bxor = section[4];
				off = 5;
			}
			// Example: a declared length of 32 with 20-byte sections copies 15 bytes from the
			// first and 17 from the second, dropping its last 3; the copy never passes mLastLen.
			int n = Math.min(length - off, mLastLen - mAvailable);
			System.arraycopy(section, off, mBuffer, mAvailable, n);
			mAvailable += n;
			moffset = mAvailable;
			mSectionCnt++;
		}

		/**
		 * Leaves the contents of mBuffer as they are; only the counters and bxor return to zero.
		 */
		public void reset() {
			mAvailable = 0;
			mSectionCnt = 0;
			mLastLen = 0;
			moffset = 0;
			bxor = 0;
		}
	}

	static class GattCallback extends BluetoothGattCallback {
		/**
		 * Back-reference to the owning service, whose members it reads and sets.
		 */
		final BluetoothLeService service;

		static {
			ELibrary.getLibrary().i1("MTAyOA==");
		}

		GattCallback(BluetoothLeService service) {
			super();
			this.service = service;
		}

		public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
			// The position in MYRESPONSE_UUIDs only identifies a response characteristic; sections
			// are appended in arrival order.
			int secIdx = BluetoothLeService.MYRESPONSE_UUIDs.indexOf(characteristic.getUuid());
			if (secIdx < 0) {
				service.broadcastUpdate(BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
				return;
			}
			ResponseData rsp = service.mRspData;
			// A section that arrives while no response is pending starts a new one.
			if (service.mRspState != RspState.STATE_WAIT_NEXT) {
				rsp.reset();
			}
			byte[] value = characteristic.getValue();
			rsp.fillSection(secIdx, value, value.length, 0);
			// A first section with a bad header or zero length leaves mLastLen at 0, so the state
			// stays unchanged.
			if (rsp.mLastLen > 0) {
				service.mRspState = rsp.mAvailable < rsp.mLastLen
					? RspState.STATE_WAIT_NEXT : RspState.STATE_FINISHED;
			}
		}

		public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				service.broadcastUpdate(BluetoothLeService.ACTION_DATA_AVAILABLE, characteristic);
			}
		}

		public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
		}

		public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
			if (newState == BluetoothProfile.STATE_CONNECTED) {
				// A fresh connection sets disconnectFlag again and starts service discovery, which
				// leads to getGattServices.
				service.disconnectFlag = true;
				retryTimes = 0;
				gatt.discoverServices();
			} else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
				// Clearing it makes any sendAPDUSync wait end with 0xB007.
				service.disconnectFlag = false;
				service.updateConnectState(IBLEServerCallback.STATE_DISCONNECTED);
			}
		}

		/**
		 * Notifications are enabled one response characteristic at a time; the link counts as
		 * connected once the last one is on.
		 */
		public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
			// The write status is not checked; each completion advances the walk.
			int next = service.setCharacterCount + 1;
			service.setCharacterCount = next;
			if (next < service.characterTotalCount) {
				service.setCharacter(next);
			} else {
				service.updateConnectState(IBLEServerCallback.STATE_CONNECTED);
			}
		}

		public void onServicesDiscovered(BluetoothGatt gatt, int status) {
			if (status == BluetoothGatt.GATT_SUCCESS) {
				// Only a successful discovery starts the characteristic walk; otherwise
				// STATE_CONNECTED is never reported.
				service.getGattServices(gatt.getServices());
			}
		}
	}

	/**
	 * Posted to the UI thread by connect.
	 */
	static class ConnectTask implements Runnable {
		final BluetoothLeService service;
		private final BluetoothDevice device;
		private final String address;

		ConnectTask(BluetoothLeService service, BluetoothDevice device, String address) {
			super();
			this.service = service;
			this.device = device;
			this.address = address;
		}

		public void run() {
			// autoConnect false asks for a direct connection attempt.
			this.service.mBluetoothGatt = this.device.connectGatt(this.service.mContext, false, this.service.mGattCallback);
			this.service.refreshDeviceCache(this.service.mBluetoothGatt);
			this.service.mBluetoothDeviceAddress = this.address;
			Utils.LogD("wdlog", "Trying to create a new connection.");
			// 1 equals BluetoothProfile.STATE_CONNECTING, and so
			// IBLEServerCallback.STATE_CONNECTING.
			this.service.updateConnectState(1);
		}
	}
}
