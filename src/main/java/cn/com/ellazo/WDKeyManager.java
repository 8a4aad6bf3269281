/*
 * Drives one BLE key: it scans for the device named WDConstant.DEVICE_SN, connects through a
 * shared static BluetoothLeService and runs APDUs as blocking calls over worker threads. State is
 * shared through static WDConstant fields. Receivers and callbacks clear conFlag, SendRunner fills
 * resp, resplen and g_state and sets g_getResp, and WDKeyAPDU spins on g_getResp. Line-encrypted
 * commands rely on the ATR that WDKeyReset stores, and WDKeyClose turns line encryption off. The
 * hash, ZA and P7 methods only pass through to WDMobileKeyAPI.
 */
package cn.com.ellazo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import cn.com.WDSDKLib.WDMobileKeyAPI;

import com.jsyh.device.key.KeyDriver;
import com.garbebex.android.ble.BluetoothLeService;
import com.garbebex.android.ble.DataClip;
import com.garbebex.android.utils.ConvertUtil;
import com.garbebex.android.utils.Utils;

import java.util.ArrayList;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class WDKeyManager extends Activity {
	/**
	 * The singleton built by getInstance, created with new rather than started by the Android
	 * framework.
	 */
	private static WDKeyManager otgkeyMgr = null;
	public static Context content;
	KeyDriver.OnSafeCallback<String> m_APDUCallback = null;
	public static WDMobileKeyAPI KeyApi;
	public static OnOpenDeviceListener m_mylisten = null;
	/**
	 * Created eagerly, set to null by a connect timeout and recreated by the next connect.
	 */
	public static BluetoothLeService mBleServerManager = new BluetoothLeService();
	private static final BroadcastReceiver mBLEReceiver = new BleReceiver();
	public BluetoothAdapter mBluetoothAdapter;
	public BLEDeviceScanner mBleDevScanner;
	/**
	 * Filled by BleScanCallback; WDListDevice replaces it with a new list on every scan.
	 */
	ArrayList<BluetoothDevice> mlistDevices;
	private BleServerCallback mybl = new BleServerCallback(this);
	public int iRet = 0;
	BroadcastReceiver blueToothreceiver = new BlueToothReceiver(this);

	// Returns 0 when the response CRC matches, 0xC001 on a CRC mismatch, 0xC002 when no data came back.
	final int checkCRC(DataClip rsp) {
		int ret = 0;
		if (rsp.mData != null) {
			// The CRC over mData[0..mLimit) is compared with rsp.bxor after bxor has been turned
			// into hex text and parsed in base 16.
			int crc = Utils.calCRC(rsp.mData, 0, rsp.mLimit);
			if (Integer.parseInt(ConvertUtil.byte2hex(rsp.bxor), 16) != crc) {
				Utils.LogE("wdlog", "#########################CRC error");
				ret = 0xC001;
			}
		} else {
			Utils.LogE("wdlog", "#########################return is null");
			ret = 0xC002;
		}
		return ret;
	}

	/**
	 * Receivers are registered only on the first call, with the first context. Later calls only
	 * swap the context that the other methods use.
	 */
	public static WDKeyManager getInstance(Context ctx) {
		if (null == otgkeyMgr) {
			otgkeyMgr = new WDKeyManager();
			content = ctx;
			KeyApi =new WDMobileKeyAPI();
			IntentFilter pairingRequestFilter = new IntentFilter(
					BluetoothDevice.ACTION_ACL_DISCONNECTED);
			IntentFilter pairingacl = new IntentFilter(
					BluetoothDevice.ACTION_ACL_CONNECTED);
			IntentFilter pairingaclined = new IntentFilter(
					BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED);
			// The same receiver is registered once per filter; BleReceiver acts only on
			// disconnects and adapter STATE_OFF, so connect and disconnect-request broadcasts have
			// no effect.
			content.registerReceiver(mBLEReceiver, pairingRequestFilter);
			content.registerReceiver(mBLEReceiver, pairingacl);
			content.registerReceiver(mBLEReceiver, pairingaclined);
			IntentFilter Bluetoothaction = new IntentFilter(
					BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
			IntentFilter Bluetoothstate = new IntentFilter(
					BluetoothAdapter.ACTION_STATE_CHANGED);
			content.registerReceiver(mBLEReceiver, Bluetoothaction);
			content.registerReceiver(mBLEReceiver, Bluetoothstate);
		}
		content = ctx;
		return otgkeyMgr;
	}

	/**
	 * Forwards scan results to the listener set by the last WDListDevice; with no listener set the
	 * result is dropped.
	 */
	static void onOpen(int state) {
		if (m_mylisten != null)
			m_mylisten.onOpen(state);
	}


	/**
	 * Blocks the caller while the connect runs on its own thread, polling every 30 ms until the
	 * service reports state 2 or the timeout passes; e.g. a timeout of 3000 allows about 100
	 * polls. The listener gets 1 on success and 0 on timeout.
	 */
	public void connect(final String address, long timeout,
			OnOpenDeviceListener l) {
		// a timeout drops the service: the next connect starts a new one
		if (mBleServerManager == null) {
			mBleServerManager = new BluetoothLeService();
		}
		// initialize and the state callback are applied on every call, so a newly created service
		// gets them too.
		mBleServerManager.initialize(content);
		mBleServerManager.setConnectChangeCallBack(mybl);
		new Thread(new Runnable() {
			@Override
			public void run() {
				mBleServerManager.connect(address);
			}
		}).start();
		long timeout1 = System.currentTimeMillis() + timeout;
		do {
			try {
				Thread.sleep(30);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			if (System.currentTimeMillis() > timeout1) {
				Utils.LogE("wdlog", "conect timeout");
				// Once the service is closed and set to null, SendRunner sends nothing until the
				// next connect.
				mBleServerManager.close();
				mBleServerManager = null;
				WDConstant.conFlag = false;
				l.onOpen(0);
				return;
			}
		// 2 is the connected state reported by the BLE service
		} while (mBleServerManager.getConnectState() != 2);
		WDConstant.conFlag = true;
		l.onOpen(1);
	}

	/**
	 * The disconnect runs on another thread while the caller sleeps a fixed 6 seconds. Clearing
	 * the address makes the next scan's onScanFinished report 0 unless the key is found again.
	 */
	public void WDBleClose() { 
		if (mBleServerManager == null) {
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				mBleServerManager.disconnect();
				WDConstant.EXTRAS_DEVICE_ADDRESS = null;
			}
		}).start();
		try {
			Thread.sleep(6000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This and the next two methods pass straight to WDMobileKeyAPI and touch no state here.
	 */
	public byte[] WDComputeHASH(int hashAlg, byte[] arryData, int intLen) {
		return KeyApi.WDComputeHash(hashAlg, arryData, intLen);
	}

	public byte[] WDComputeZA(byte[] idA, int lenA, byte[] pubX, int lenpubX,
			byte[] pubY, int lenPubY) {
		return KeyApi.WDComputeZa(idA, lenA, pubX, lenpubX, pubY, lenPubY);
	}

	public byte[] WDCreateP7(byte[] arryData, int intLen,
			byte[] arryPFX, int intPfxLen, byte[] arryPwd,
			int intPwdLen, int intFeature) {
		return KeyApi.WDCreatePKCSSeven(arryData, intLen, arryPFX,
				intPfxLen, arryPwd, intPwdLen, intFeature);
	}

	/** Ends the key's session: line encryption and authentication start anew on the next prepare. */
	public int WDKeyClose() {
		WDConstant.g_bLineEncryption = 0;
		WDConstant.g_authAfterSessionKey = false;
		// The encrypted key array is zeroed in place, so it keeps its length.
		java.util.Arrays.fill(WDConstant.g_encryptkey, (byte) 0);
		return 0;
	}

	public void WDFinish() {
		
		Utils.LogE("wdlog", "WDFinish");
		// Only stops a scan that is still running; an open connection is left as it is.
		if (mBleDevScanner!=null && mBleDevScanner.inScanning())
			mBleDevScanner.scanLeDevice(false);
	}

	/**
	 * Copies the command so that SendRunner's in-place wrapping never touches the caller's buffer.
	 * It resets g_getResp before starting the runner, then polls every 50 ms with no time limit of
	 * its own; the timeout reaches sendAPDUSync only through nTimer.
	 */
	public int WDKeyAPDU(byte[] byteCmd, int intCmdLen,
			byte[] byteResponseApdu, int[] intRecvLen,
			int timeout) {
		byte[] command = new byte[intCmdLen];
		System.arraycopy(byteCmd, 0, command, 0, intCmdLen);
		WDConstant.g_getResp = 0;
		WDConstant.nTimer = timeout;

		Utils.LogD("wdlog", "WDKeycomm:" + WDCommInterface.printHexStringlen(byteCmd, intCmdLen));
		new Thread(new SendRunner(this,command, null)).start();

		// wait until the sender thread has stored a response
		while (WDConstant.g_getResp != 1) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
			}
		}
		Utils.LogD("wdlog", "GGGG WDConstant.g_state = "
				+ WDConstant.g_state);

		// Nothing is copied, and intRecvLen keeps its old value, when resplen is 0: no service, a
		// failed check, or a reply that held only a status word. The return value is g_state: a
		// status word such as 0x9000, 2 with no service, or a check code.
		if (WDConstant.resplen > 0) {
			System.arraycopy(WDConstant.resp, 0, byteResponseApdu,0, WDConstant.resplen);
			intRecvLen[0] = WDConstant.resplen;
		}

		if (WDConstant.resplen > 0) 
			Utils.LogD("wdlog", "WDKeyresp:" + WDCommInterface.printHexStringlen(WDConstant.resp, WDConstant.resplen));
		
		Utils.LogD("wdlog", "WDKeystate:"+ Integer.toHexString(WDConstant.g_state));
		return WDConstant.g_state;
	}
	/**
	 * Sends the 5-byte command 80 19 00 00 00, which SendRunner always sends unencrypted, with
	 * three times WDKey.shortTime as the timeout.
	 */
	public int WDKeyReset() {
		int retcode = 0;
		byte[] strATR = new byte[256];
		int[] intRecvLen = new int[2];
		byte[] applySelectEnv = new byte[5];
		applySelectEnv[0] = (byte) 0x80;
		applySelectEnv[1] = 0x19;
		retcode = WDKeyAPDU(applySelectEnv, applySelectEnv.length,strATR, intRecvLen, 3 * WDKey.shortTime);
		if (retcode == 0x9000) {
			// Fixed offsets in the reply: bytes 16..32 are the 17-byte ATR used to derive the
			// line-encryption key, bytes 33..48 become g_sn, and bytes 53..56 are the counter. The
			// last two data bytes fill g_retryTimes and g_pinchange.
			WDConstant.g_atr = new byte[17];
			System.arraycopy(strATR, 16, WDConstant.g_atr, 0, 17);
			byte[] strSN = new byte[16];
			System.arraycopy(strATR, 33, strSN, 0, 16);
			WDConstant.g_sn = new String(strSN);
			byte[] cnt = new byte[4];
			byte[] cnt1 = new byte[4];
			System.arraycopy(strATR, 53, cnt, 0, 4);
			// counter is stored little-endian
			cnt1[0] = cnt[3];
			cnt1[1] = cnt[2];
			cnt1[2] = cnt[1];
			cnt1[3] = cnt[0];
			WDConstant.g_count = WDCommInterface.bytetoint(cnt1, 0);
			WDConstant.g_retryTimes = strATR[intRecvLen[0] - 1];
			WDConstant.g_pinchange = strATR[intRecvLen[0] - 2];
			// Success is reported as 0, not 0x9000; any other status word is returned unchanged.
			retcode = 0;
		}
		return retcode;
	}

	
	/**
	 * Starts an asynchronous scan and returns iRet at once; the result arrives later through
	 * onOpen on the given listener.
	 */
	public int WDListDevice(OnOpenDeviceListener lOpenDeviceListener) {

		m_mylisten = lOpenDeviceListener;
		mlistDevices = new ArrayList<BluetoothDevice>();
		mBluetoothAdapter = BLEDeviceScanner
				.getBluetoothAdapter(content);
		mBleDevScanner = new BLEDeviceScanner(content, 
				WDConstant.DEVICE_SN, 
				new BleScanCallback(this));
		mBleDevScanner.scanLeDevice(true);
		return iRet;
	}

	/**
	 * Returns 0 when BLE is supported and the adapter is on, and 1 otherwise. If the adapter is
	 * off, it asks the user to enable it and sleeps 6 seconds on the calling thread before
	 * checking once more.
	 */
	public int WDOpenBlueTooth() {
		try {
			if (!content.getPackageManager().hasSystemFeature(
					PackageManager.FEATURE_BLUETOOTH_LE)) {
				return 1;
			}
		} catch (Exception e) {
			return 1;
		}
		final BluetoothManager bluetoothManager = (BluetoothManager) content
				.getSystemService(Context.BLUETOOTH_SERVICE);
		if (bluetoothManager == null) {
			return 1;
		} else {
			if (!bluetoothManager.getAdapter().isEnabled()) {
				final Intent enableBtIntent = new Intent(
						BluetoothAdapter.ACTION_REQUEST_ENABLE);
				content.startActivity(enableBtIntent);
				SystemClock.sleep(6000);
			}
			if (bluetoothManager.getAdapter().isEnabled()) {
				return 0;
			} else {
				return 1;
			}
		}

	}

}
