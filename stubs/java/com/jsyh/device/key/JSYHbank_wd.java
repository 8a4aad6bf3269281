// Stand-in for the Bluetooth key driver library com.jsyh.device.key, which is not in the tree: the driver of
// the WD Bluetooth key, built on the app's WD stack (cn.com.ellazo WDKeyManager, WDKey, WDPIN over the BLE
// service of com.garbebex). It finds the key named by its serial number, connects, verifies the PIN and signs
// with SM2/SM3 or changes the PIN, reporting to the BOCCallback.
package com.jsyh.device.key;

import android.app.Activity;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import cn.com.ellazo.OnOpenDeviceListener;
import cn.com.ellazo.WDConstant;
import cn.com.ellazo.WDKey;
import cn.com.ellazo.WDKeyManager;
import cn.com.ellazo.WDPIN;

public class JSYHbank_wd extends KeyDriver implements OnOpenDeviceListener {
	public static final int ERR_NOT_FOUND = 2;
	public static final int ERR_BUSY = 3;
	public static final int ERR_PARAM = 11;
	/** reported to the callback when the key holds no certificate */
	public static final int ERR_NO_CERT = 9;

	private static final long FIND_TIMEOUT_MS = 20000;
	private static final long CONNECT_TIMEOUT_MS = 15000;

	private volatile WDKeyManager manager;
	private volatile boolean busy = false;
	private CountDownLatch opened;
	private int openState;

	@Override
	public void sign(Activity activity, String sn, String data, String pin, String sessionId,
			BockeyAlgorithm signAlg, BockeyAlgorithm hashAlg, BOCCallback callback) throws KeyCodeException {
		if (isEmpty(sn) || isEmpty(data) || isEmpty(pin) || callback == null
				|| signAlg != BockeyAlgorithm.BOCSM2 || hashAlg != BockeyAlgorithm.BOCSM3) {
			throw new KeyCodeException(ERR_PARAM, "参数错误");
		}
		WDKeyManager mgr = open(activity, sn);
		try {
			WDKey key = WDKey.getInstance(mgr);
			int privateId = key.getCertPrivateId(1);
			byte[] certFile = privateId < 0 ? null : key.getCert(256);
			byte[] pub = certFile == null ? null : key.GetPublicKey(privateId);
			if (pub == null) {
				callback.keyDidSignFailWithError(ERR_NO_CERT, "Key内没有证书");
				return;
			}
			WDPIN wdpin = new WDPIN(mgr);
			int rv = wdpin.SCardVerifyPIN(pin);
			if (rv != 0) {
				callback.keyDidSignFailWithError(rv >> 8, rv & 0xFF, pinMessage(rv));
				return;
			}
			callback.keySignNeedConfirm("请在Key上确认签名");
			int[] res = new int[1];
			byte[] sig = wdpin.SCardSM2Sign(privateId, Arrays.copyOfRange(pub, 4, 68),
					data.getBytes(StandardCharsets.UTF_8), res);
			if (sig == null) {
				callback.keyDidSignFailWithError(res[0] >> 8, res[0] & 0xFF, "签名失败");
				return;
			}
			callback.keySignDidConfirm("已确认");
			callback.keyDidSignSuccess(Base64.encodeToString(sig, Base64.NO_WRAP),
					Base64.encodeToString(Arrays.copyOfRange(certFile, 4, certFile.length), Base64.NO_WRAP));
		} finally {
			busy = false;
		}
	}

	@Override
	public void modifyPIN(Activity activity, String sn, String oldPin, String newPin, String sessionId,
			BOCCallback callback) throws KeyCodeException {
		if (isEmpty(sn) || isEmpty(oldPin) || isEmpty(newPin) || callback == null) {
			throw new KeyCodeException(ERR_PARAM, "参数错误");
		}
		WDKeyManager mgr = open(activity, sn);
		try {
			callback.keyModifyPinNeedConfirm(WDConstant.g_retryTimes, "请在Key上确认修改口令");
			int rv = new WDPIN(mgr).SCardChangePIN(oldPin, newPin);
			if (rv == 0) {
				callback.keyModifyPinDidConfirm("已确认");
				callback.keyDidModifyPINSuccess("口令修改成功");
			} else {
				callback.keyDidModifyPINFailWithError(rv, pinMessage(rv));
			}
		} finally {
			busy = false;
		}
	}

	@Override
	public void BleClose() throws KeyCodeException {
		if (manager != null) {
			manager.WDKeyClose();
			manager.WDBleClose();
			WDConstant.conFlag = false;
		}
	}

	/** a found or connected key (1), or none (0) */
	@Override
	public void onOpen(int state) {
		openState = state;
		opened.countDown();
	}

	/** Finds and connects the key sn unless it is connected already, and resets it. */
	private WDKeyManager open(Activity activity, String sn) throws KeyCodeException {
		synchronized (this) {
			if (busy) {
				throw new KeyCodeException(ERR_BUSY, "设备忙");
			}
			busy = true;
		}
		try {
			// the manager is an Activity: it is made on the UI thread
			CountDownLatch made = new CountDownLatch(1);
			activity.runOnUiThread(() -> {
				manager = WDKeyManager.getInstance(activity);
				made.countDown();
			});
			made.await();
			if (!WDConstant.conFlag || !sn.equals(WDConstant.DEVICE_SN)) {
				if (WDConstant.conFlag) {
					manager.WDBleClose();
				}
				WDConstant.DEVICE_SN = sn;
				WDConstant.EXTRAS_DEVICE_ADDRESS = null;
				opened = new CountDownLatch(1);
				manager.WDListDevice(this);
				if (!awaitOpen()) {
					manager.WDFinish();
					throw new KeyCodeException(ERR_NOT_FOUND, "未找到蓝牙Key");
				}
				opened = new CountDownLatch(1);
				manager.connect(WDConstant.EXTRAS_DEVICE_ADDRESS, CONNECT_TIMEOUT_MS, this);
				if (!awaitOpen()) {
					throw new KeyCodeException(ERR_NOT_FOUND, "蓝牙Key连接失败");
				}
				if (manager.WDKeyReset() != 0 || WDKey.getInstance(manager).SCardKeyPrepare(null, null) != 0) {
					throw new KeyCodeException(ERR_NOT_FOUND, "蓝牙Key无响应");
				}
			}
			return manager;
		} catch (KeyCodeException e) {
			busy = false;
			throw e;
		} catch (InterruptedException e) {
			busy = false;
			throw new KeyCodeException(ERR_BUSY, "设备忙");
		}
	}

	private boolean awaitOpen() {
		try {
			return opened.await(FIND_TIMEOUT_MS, TimeUnit.MILLISECONDS) && openState == 1;
		} catch (InterruptedException e) {
			return false;
		}
	}

	private static String pinMessage(int sw) {
		if ((sw & 0xFFF0) == 0x63C0) {
			return "口令错误，还可以重试" + (sw & 0x0F) + "次";
		}
		return sw == 0x6983 ? "口令已锁定" : "Key返回错误" + Integer.toHexString(sw);
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
