package com.seltarix.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Button;
import android.widget.EditText;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Vector;

import javax.security.cert.CertificateException;
import javax.security.cert.X509Certificate;

import com.seltarix.asn1.SignatureVerifier;
import com.seltarix.bluetooth2.CardOperator;
import com.seltarix.card.CardSession;
import com.seltarix.card.Sha1Digest;
import com.seltarix.crypto.BluetoothReflectUtil;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.model.KeyInfo;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.log.LogUtil;
import com.seltarix.model.CertExportResult;

/**
 * Abstract base holding connection, card-session and signing state for one key device. Most
 * operations report through mReurnResultInfterface rather than through return values, so the
 * caller must set it with setReurnResultInfterface before starting any flow; every result path
 * calls it directly.
 */
public abstract class KeyDeviceManager implements CardEventListener, StatusFlags {
    /**
     * Keys under which asp.getValue reads the saved connection. DEVICETYPE holds BLE or BTH, and
     * the saved DEVICENAME and DEVICEMAC are used for a direct connect only when the saved name
     * equals the requested device name.
     */
    public static final String BLE = "BLE";
    public static final String BTH = "BTH";
    public static final String DEVICEMAC = "DEVICEMAC";
    public static final String DEVICENAME = "BTDEVNAME";
    public static final String DEVICETYPE = "devicetype";
    /**
     * RSA and SM2 are values for keyType; SHA1, SHA256 and SM3 are values for hashType. Some share
     * numbers because they live in different fields. computeHash maps only SHA256 to mode 16;
     * every other hashType, SM3 included, gives mode 0 unless the key has keyBits 15.
     */
    public static final int RSA = 0;
    public static final int SHA1 = 0;
    public static final int SHA256 = 1;
    public static final int SM2 = 1;
    public static final int SM3 = 2;
    /**
     * hbdev.state while the key is connected. disConnectBth sets 4 and failed setups set
     * 0.
     */
    public static final int STATE_CONNECTED = 3;
    /**
     * Card session singleton assigned in initialize. The card commands in this class go through
     * it, so calling them before initialize fails with a null reference.
     */
    public static CardSession asp;
    public static byte[] bCertData;
    private static ProgressDialog progressDialog;
    private static Context pendingCtx;
    static Context appContext;
    private static Context cachedCtx;
    private static Context savedCtx;
    /**
     * Static, so a PIN passed to signAsync, verifyPassword or verifypin is shared by all instances
     * and kept until the next of those calls overwrites it.
     */
    public static String mstrPin; // 输入的密码
    public static byte[] pinDATA;
    public static ArrayList mViewList = new ArrayList<>();
    /**
     * Selected device slot taken from deviceArray, either by initializeDev (only while this is
     * null) or by scanAllInit. checkServiceState treats null the same as not connected.
     */
    public static CardHandle hbdev = null;
    /**
     * Key ids and keyBits of the container picked by loadingCert. computeHash and signOnly read
     * them, so a certificate load must come before hashing and signing, as it does in signProcess.
     */
    public static KeyInfo hbkeyinfo = null;
    /**
     * getStackTrace()[0] of an exception created in the static initializer is that initializer's
     * own frame, so this yields the fully qualified name of this class for TAG.
     */
    private static String classNameForTag = new Exception().getStackTrace()[0].getClassName();
    public static String TAG = "<" + classNameForTag + ">";
    public static int initFlag = 0;

    public BluetoothDevice bleDevice;
    private String lastErrorText;
    private String subjectDn;
    private String pinStatusText;
    private String cardSerialText;
    private String cardTypeText;
    private String pendingText;
    String challenge;
    private Handler workerHandler;
    private String rawCertName;
    private Button okButton;
    private Button cancelButton;
    private EditText pinEditText;
    private Activity hostActivity;
    private Context hostContext;
    private Dialog waitDialog;
    private Dialog errorDialog;
    private Dialog pinDialog;
    ApduResponse signResponse;
    int retryIndex;
    protected String signatureData;
    protected byte[] signatureBytes;
    protected String certHex;
    protected String signContentHex;
    protected String hashResult;
    private long lastCheckTime;
    private long lastActionTime;
    private String serialNumber;
    String deviceSn;
    /**
     * Scan time in milliseconds, derived from a seconds argument: scanT 5 gives 5000.
     */
    int scanTimeoutMs;
    Context scanContext;
    private BluetoothDevice pendingDevice;
    private Dialog messageDialog;
    private AlertDialog alertDialog;
    private EditText newPinEditText;
    private String inputText;
    private String btMacAddress;
    public int errorCode;
    public BluetoothAdapter.LeScanCallback mLeScanCallback;
    public ResultCallback mReurnResultInfterface;
    private HandlerThread connectThread = null;
    Handler connectHandler = null;
    private Handler changePinHandler = null;
    Handler scanHandler = null;
    private Handler certHandler = null;
    Handler signHandler = null;
    private Handler cnHandler = null;
    private Handler snHandler = null;
    /**
     * Set from MessageCodeMapper.resultFlag after a PIN check that did not succeed at once.
     * signProcess keeps polling verifypinwaitkeyprocess while it equals 1.
     */
    public int bVerifyFlag = 0; // VerifyPin结果状态
    /**
     * A value of 1 keeps signOnly polling the signing call. signOnly sets 2 after a first call
     * that returned 0, so the polling loop is skipped.
     */
    private int signFlag = 0; // SignKey结果状态
    BluetoothAdapter btAdapter = null;
    private ArrayList scanResults = new ArrayList<>();
    /**
     * Shared message slot. Each mapping first replaces it with resultHandler.obtainMessage(), so
     * its what and obj reflect only the latest mapping.
     */
    Message message = new Message();
    private Long startTimeMs = 0L;
    String signContent = ""; // 报文字符串
    /**
     * Loop control for sendRandomChallenge, which polls until the mapper sets it to 2.
     * setUpBluetooth resets it to 0 first: a 2 left over from changePin, readRemainingRetries or
     * waitForKeyPress would skip the polling and leave nRet2 at 0, which counts as failure.
     */
    int statusCode = 0;
    String oldPin = ""; // 旧密码字符串
    String newPin = ""; // 新密码字符串
    /**
     * Two device slots filled by CardOperator.createDevices. Index 0 serves classic Bluetooth and
     * index 1 serves BLE, matching the deviceType 0 or 1 that scanAllInit uses as an index.
     */
    private CardHandle[] deviceArray = null; // 设备列表
    boolean scanFinished = true;
    /**
     * Holds the scanT argument of the latest connect call.
     */
    int connectMode = 0;
    boolean pendingFlag = false;
    /**
     * Container records parsed by LoadContainerList, three at most. EnumContainers and
     * GetContainerCount read it, so it reflects only the most recent load.
     */
    private Vector containerList = null;
    public int handShake = 0; // 握手
    /**
     * -1 means not chosen. signAsync keeps the previous value when it is passed -1, and signOnly
     * fills a default from keyBits when packing is enabled.
     */
    protected int hashType = -1;
    protected int keyType = -1;
    /**
     * When true, scanBleAndConnect skips the saved-BLE shortcut and always scans.
     * scanAllTypeDeviceAndConnect sets it.
     */
    public boolean isScanAll = false; // 扫描蓝牙和Ble相关
    public int certType = 2;
    /**
     * Numeric result of the latest step. Helpers write it and the flow methods pass it to the
     * callback, so its value depends on which helper ran last.
     */
    protected int currentStepCode = 0;
    /**
     * Retry count read from a mapped Message's obj. It is reported as a decimal string with codes
     * 3 and 17.
     */
    protected int remainingRetries = 0;
    /**
     * Cleared to 0 once the preset key write succeeds, in setUpBluetooth and in checkServiceState.
     * checkServiceState repeats that write only while this is 1.
     */
    protected int featureFlag = 0;
    /**
     * Runnables bound to this instance. signTask is posted on signHandler and removed in
     * returnSignResult. certRetryTask is posted 3 s ahead by getCert and removed after a
     * certificate read. connectTask is posted on connectHandler and removed once setUpBluetooth
     * settles.
     */
    Runnable signTask = new TimeoutRunnable(this);
    private Runnable certRetryTask = new GetCertRunnable(this);
    Runnable connectTask = new GetDeviceRunnable(this);
    private Runnable changePinTask = new VerifyRunnable(this);
    /**
     * setUpBluetooth sends this handler empty message 0 after a successful connect, and
     * notifyStepCode sends it 13. It also supplies every Message that MessageCodeMapper fills in.
     */
    protected Handler resultHandler = new BaseHandler(this);
    private DeviceReceiver bondStateReceiver = new DeviceReceiver(this);
    /**
     * True only while pairBondedDevice waits for a removed bond to reach BOND_NONE.
     */
    boolean pairing = false;
    /**
     * Removed by finishWithResult and by getdevCertCN's first failure path; snTimeoutTask below is
     * removed by getdevSN.
     */
    private Runnable cnTimeoutTask = new GetCertCnRunnable(this);
    private Runnable snTimeoutTask = new GetSerialRunnable(this);
    /**
     * Posted 10 s ahead on resultHandler when setLeScanning starts a BLE scan.
     */
    Runnable scanTimeoutTask = new FailRunnable(this);
    /**
     * Registered by scanAndConnect for device-found, name-changed and discovery-finished
     * broadcasts.
     */
    final BroadcastReceiver scanReceiver = new ScanReceiver(this);
    /**
     * Posted 10 s ahead on scanHandler by scanAndConnect and removed by stopScanAll.
     */
    private Runnable scanAllTimeoutTask = new ScanTimeoutRunnable(this);
    /**
     * Posted on connectHandler by verifyPassword after the PIN is stored.
     */
    private Runnable verifyPinTask = new VerifyPinRunnable(this);

	public void setReurnResultInfterface(ResultCallback return_Result_Interface) {
		mReurnResultInfterface = return_Result_Interface;
	}

	/**
	 * Builds a new LeScanListener on each call. scanBleAndConnect and initializeDev call it, and
	 * setLeScanning hands the current instance to both startLeScan and stopLeScan.
	 */
	public void initLeScanCallback() {
		mLeScanCallback = new LeScanListener(this);
	}

	/**
	 * Copies the 64-byte name into dst's own array, then every id and size field, so the two
	 * records do not share a name array. Both name arrays must hold at least 64 bytes. Returns 0
	 * in all cases.
	 */
	private static int copyApduBuffer(ApduBuffer dst, ApduBuffer src) {
        System.arraycopy(src.name, 0, dst.name, 0, 64);
        dst.signPubKeyId = src.signPubKeyId;
        dst.signPriKeyId = src.signPriKeyId;
        dst.signCertId = src.signCertId;
        dst.signKeyBits = src.signKeyBits;
        dst.exchPubKeyId = src.exchPubKeyId;
        dst.exchPriKeyId = src.exchPriKeyId;
        dst.exchCertId = src.exchCertId;
        dst.exchKeyBits = src.exchKeyBits;
        dst.reserved = src.reserved;
        dst.index = src.index;
		return 0;
	}

    /**
     * Sends a text payload with a type number. setUpBluetooth uses types 1 and 2 and ignores the
     * result.
     */
    private static int sendApdu(String hexPayload, int type) {
        return asp.sendText(hbdev, hexPayload, type);
    }

    /**
     * Removes a pending cnTimeoutTask before reporting, so it cannot fire after the result has
     * gone out. szResult goes in the fourth callback slot.
     */
    void finishWithResult(int cbBusiCode, String szResult) {
        if (cnTimeoutTask != null)
            cnHandler.removeCallbacks(cnTimeoutTask);
        mReurnResultInfterface.returnResult(cbBusiCode, null, null, szResult);
    }

	/*
	 *BLE连接
	 */
	@SuppressLint("NewApi")
	protected final void scanBleAndConnect(Context context, int scanT1,
			String deviceSn) {
		// A device without the BLE feature gets code 1 at once.
		if (!context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			mReurnResultInfterface.returnResult(1, null,
					null, null);
		} else {
			initLeScanCallback();
			LogUtil.debug(TAG, "BLEScanAndConnect DeviceSN=====" + deviceSn);
			LogUtil.debug(TAG, "BLEScanAndConnect sBtDeviceSN=====" + this.deviceSn);
			// A request for a different device name while connected drops the current link, so the
			// state check further down sees a device that is not connected.
			if (!TextUtils.isEmpty(this.deviceSn)) {
				if (!deviceSn.equals(this.deviceSn)) {
					if (hbdev != null && hbdev.state == STATE_CONNECTED) {
						disConnectBth();
					}
				}
			}
			this.deviceSn = deviceSn;// 蓝牙1.0或者低功耗蓝牙的设备名
			scanTimeoutMs = 1000 * scanT1;
			this.scanContext = context;// 上下文环境。
			if (btAdapter == null) {
				this.mReurnResultInfterface.returnResult(1,
						null, null, null);
			} else if ((hbdev == null) || (hbdev.state != STATE_CONNECTED)) {
				// Saved-device shortcut. It applies only to a saved BLE device whose saved name
				// equals deviceSn exactly, and scanAllInit(1, mac) must initialize the BLE slot
				// before connect is used. Any miss falls through to a scan.
				if (!isScanAll) {
					String deviceType = asp.getValue(context,
							DEVICETYPE);
					LogUtil.info("haoyu", "deviceType=========" + deviceType);
					if (!TextUtils.isEmpty(deviceType)
							&& (deviceType.equals(BLE))) {
						String deviceName = asp.getValue(
								context, DEVICENAME);
						String mac = asp.getValue(context,
								DEVICEMAC);
						LogUtil.info("haoyu", "deviceName========"
								+ deviceName);
						LogUtil.info("haoyu", "deviceMac========" + mac);
						if ((!TextUtils.isEmpty(mac))
								&& (!TextUtils.isEmpty(deviceType))
								&& (!TextUtils.isEmpty(deviceName))
								&& (deviceName.equals(deviceSn))
								&& (scanAllInit(1, mac))) {
							connect(context, scanT1, mac);
							return;
						}
					}
				}
				// scanResults is cleared before the scan thread starts, so results from an earlier
				// scan do not mix in.
				StartThread startThread = new StartThread(this);
				this.scanResults.clear();
				startThread.start();
			} else {
				// An existing connection is reported as 0 without scanning.
				this.mReurnResultInfterface.returnResult(0,
						null, null, null);
			}
		}
	}

	@SuppressLint("NewApi")
	protected final void setLeScanning(boolean bScanning) {
		// scanTimeoutTask is scheduled on resultHandler before the scan starts. The delay is a
		// fixed 10000 ms and does not use scanTimeoutMs.
		if (bScanning) {
			resultHandler
					.postDelayed(scanTimeoutTask, 10000L);
			btAdapter.startLeScan(mLeScanCallback);
		} else {
			btAdapter.stopLeScan(mLeScanCallback);
		}
	}

	// 修改密码、解锁出错时返回剩余次数
	protected final void finishWithRetryCount(int cbBusiCode) {
		// Cancels the pending changePinTask first. Only code 17 carries remainingRetries, as a
		// decimal string: with 2 retries left the fourth slot is "2".
		if (changePinTask != null)
			changePinHandler.removeCallbacks(changePinTask);
		if (cbBusiCode == 17)
			mReurnResultInfterface.returnResult(cbBusiCode, null, null,Integer.toString(remainingRetries, 10));
		else {
			mReurnResultInfterface.returnResult(cbBusiCode, null, null, null);
		}
	}

    // 蓝牙扫描方式提供的公共方法
    @SuppressLint("NewApi")
    protected final void scanAndConnect(Context context, int scanT, String deviceSn)
    {
        LogUtil.debug(TAG, "ScanAndConnect DeviceSN=====" + deviceSn);
        LogUtil.debug(TAG, "ScanAndConnect sBtDeviceSN=====" + this.deviceSn);
        // A different name while connected drops the link first, so the reuse check below only
        // applies to the same name or to a first request.
        if(!TextUtils.isEmpty(this.deviceSn))
            if(!deviceSn.equals(this.deviceSn) && hbdev != null && hbdev.state == STATE_CONNECTED)
                disConnectBth();
        this.deviceSn = deviceSn;//蓝牙1.0或者低功耗蓝牙的设备名

        scanTimeoutMs = 1000 * scanT;// 将要搜索设备的时间
        scanContext = context;
        // No adapter reports step code 1.
        if(btAdapter == null)
        {
            currentStepCode = 1;
            notifyResult(currentStepCode, "");
            return;
        }
        // An existing link is reused and reported as 0.
        if(hbdev != null && hbdev.state == STATE_CONNECTED)
        {
            currentStepCode = 0;
            notifyResult(currentStepCode, "");
            return;
        }
        String savedType = asp.getValue(context, DEVICETYPE);

        // 已保存的设备类型可用时，先尝试直接连接
        int deviceType = 0;
        // deviceType is the deviceArray slot later passed to scanAllInit: 1 for a saved BLE
        // device, 0 for BTH. A saved BTH device is tried directly only when skipBondedCheck is set
        // or a bonded device's name equals deviceSn, ignoring case.
        boolean useSaved = false;
        if(!TextUtils.isEmpty(savedType))
            if(savedType.equals(BLE)) {
                deviceType = 1;
                useSaved = true;
            }
            else
            if(savedType.equals(BTH))
                if(DeviceFlags.skipBondedCheck)
                    useSaved = true;
                else{
                    Iterator<BluetoothDevice> localBluetoothDeviceList = this.btAdapter.getBondedDevices().iterator();
                    while(localBluetoothDeviceList.hasNext()){
                        BluetoothDevice btDevice = localBluetoothDeviceList.next();
                        if(deviceSn.equalsIgnoreCase(btDevice.getName())){
                            useSaved = true;
                            break;
                        }

                    }

                }
			// Runs even when no type was saved; useSaved is then false and the code goes straight
			// to discovery.
			if (useSaved) {
				String deviceName = asp.getValue(context,
						DEVICENAME);
				String deviceMac = asp.getValue(context,
						DEVICEMAC);
				LogUtil.info("haoyu", "deviceName========" + deviceName);
				LogUtil.info("haoyu", "deviceType=========" + savedType);
				LogUtil.info("haoyu", "deviceMac========" + deviceMac);
				// The saved name must equal deviceSn exactly, although the bonded-device check
				// above ignored case.
				if ((!TextUtils.isEmpty(deviceMac))
						&& (!TextUtils.isEmpty(savedType))
						&& (!TextUtils.isEmpty(deviceName))
						&& (deviceName.equals(deviceSn))) {
					// A saved MAC whose first five characters are 8C:DE clears rebondDevice, so
					// connect posts connectTask instead of calling pairBondedDevice. The flag is
					// static, so it stays cleared for later connects.
					if (deviceMac.substring(0, 5).equalsIgnoreCase("8C:DE")
							&& DeviceFlags.rebondDevice) {
						DeviceFlags.rebondDevice = false;
					}

					if (scanAllInit(deviceType, deviceMac)) {
						connect(context, scanT, deviceMac);
						return;
					}
				}
			}
			// Fallback discovery. The receiver is registered on scanContext before ReadCardThread
			// starts, so broadcasts from the new scan reach it, and scanFinished is set false to
			// mark the scan as running.
			IntentFilter intent = new IntentFilter(
					BluetoothDevice.ACTION_NAME_CHANGED);
			intent.addAction(BluetoothDevice.ACTION_FOUND);
			intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);

			scanContext.registerReceiver(scanReceiver, intent);
			scanFinished = false;

			ReadCardThread startThread = new ReadCardThread(this);
			startThread.start();
			// 扫描设备超时任务
			scanHandler.postDelayed(scanAllTimeoutTask, 10000L);
		}

    // 通过Mac地址直接连接
    public void connect(Context context, int scanT, String btDeviceMac)
    {

        // A connection to a different MAC is dropped first; an empty MAC keeps the current link.
        if(hbdev != null && hbdev.state == STATE_CONNECTED)
            if(!TextUtils.isEmpty(btDeviceMac))
                if(!btMacAddress.equals(btDeviceMac))
                    disConnectBth();
        btMacAddress = btDeviceMac;
        connectMode = scanT;

        // Assumes hbdev was already selected by scanAllInit or initializeDev. A link that survived
        // the check above is reported as 0.
        if(hbdev.state == STATE_CONNECTED)
        {
            mReurnResultInfterface.returnResult(0, null, null, null);
        } else{
            hbdev.macAddress = btMacAddress;
            LogUtil.error(TAG, "单双模deviceType====256");
            // A slot with deviceType 256 re-pairs first while rebondDevice is set, and
            // pairBondedDevice posts connectTask itself only when pairing throws. Otherwise
            // connectTask is posted to the connect thread.
            if(hbdev.deviceType == 256 && DeviceFlags.rebondDevice)
                pairBondedDevice();
            else
                connectHandler.post(connectTask);
        }
    }

    /**
     * challenge becomes the decimal text of timeStamp; for example, 12345 gives "12345".
     * setUpBluetooth later sends it through sendRandomChallenge when cardPresent is set.
     */
    private void startScanWithChallenge(Context context, int scanT, long timeStamp, String btDeviceName){
        challenge = timeStamp + "";
        scanAndConnect(context, scanT, btDeviceName);
    }

    /*
	 *连接BT
	 */
	@SuppressLint("NewApi")
	void setUpBluetooth(CardHandle hbdev, int deviceType) {
		// Opens the device and runs session setup. It reports 1 when OpenDevice fails, 4 when the
		// session key, bank info or project check fails, and 0 on success, with resultHandler
		// message 0 after it. The stored SESSIONKEY is cleared first, so a value from an earlier
		// link is not left in place.
		asp.putValue(appContext, "SESSIONKEY", "");
		this.statusCode = 0;
		LogUtil.debug(TAG, "SET UP BT");
		ApduResponse response = new ApduResponse();
		hbdev.connection = null;
		if (OpenDevice(hbdev, deviceType) != 0) {
			if (connectTask != null) {
				connectHandler.removeCallbacks(connectTask);
			}
			this.currentStepCode = 1;
			notifyResult(this.currentStepCode, "");
			disConnectBth();
		} else if ((DeviceFlags.cardPresent) && (!sendRandomChallenge(this.challenge))) {
			if (connectTask != null) {
				connectHandler.removeCallbacks(connectTask);
			}
			disConnectBth();
		} else if (DeviceFlags.busy) {
			// 16 random bytes as 32 hex characters become the session value. CreateSessionKey
			// stores it under SESSIONKEY when the card returns 0.
			String strPin = HexUtil.bytesToHex(HexUtil.randomBytes(16));
			try {
				// Pauses 500 ms before the session command.
				HandlerThread.sleep(500L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			int ret;
			// aborted selects session flag 1, otherwise 0.
			if (DeviceFlags.aborted) {
				ret = CreateSessionKey(appContext, hbdev, strPin, (byte) 1);
			} else {
				ret = CreateSessionKey(appContext, hbdev, strPin, (byte) 0);
			}
			if (ret == 0) {
				LogUtil.debug(TAG, "------strSession created");
			} else {
				// Both failures report step 4 and differ only in errorCode: 33 for return value 1,
				// 34 for any other non-zero value.
				if (ret == 1) {
					this.errorCode = 33;
					hbdev.state = 0;
					if (connectTask != null) {
						connectHandler.removeCallbacks(connectTask);
					}
					this.currentStepCode = 4;
					notifyResult(this.currentStepCode, "");
					disConnectBth();
					return;
				}
				this.errorCode = 34;
				hbdev.state = 0;
				if (connectTask != null) {
					connectHandler.removeCallbacks(connectTask);
				}
				this.currentStepCode = 4;
				notifyResult(this.currentStepCode, "");
				disConnectBth();
				return;
			}

			ret = LoadBankInfo(hbdev, response);
			if (ret != 0) {
				hbdev.state = 0;
				currentStepCode = 4;
				notifyResult(currentStepCode, "");
				this.disConnectBth();
				return;
			}

			// LoadBankInfo supplies 16 bytes, which new String decodes with the platform default
			// charset. The subclass's checkProjectID then decides whether this key is accepted.
			String bankNameStr = new String(response.data);
			LogUtil.info("bankNameStr", "bankNameStr=====" + bankNameStr);
			if (checkProjectID(bankNameStr)) {
				// When locked, two texts go out 500 ms apart; the second names the phone's
				// manufacturer and product.
				if (DeviceFlags.locked) {
					sendApdu("连接成功", 1);
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					sendApdu("连接设备：" + Build.MANUFACTURER + "-"
							+ Build.PRODUCT, 2);
				}
				// The link is marked connected and connectTask removed before the result is
				// reported.
				hbdev.state = STATE_CONNECTED;
				errorCode = 19;
				if (connectTask != null) {
					connectHandler.removeCallbacks(connectTask);
				}
				currentStepCode = 0;
				notifyResult(currentStepCode, "");
				this.resultHandler.sendEmptyMessage(0);
			} else {
				hbdev.state = 0;
				currentStepCode = 4;
				notifyResult(currentStepCode, "");
				this.disConnectBth();
			}
		} else {
			// Without busy, no session key is made. The preset key is written only when
			// keyImported, a successful write clears featureFlag, and the link is marked connected
			// whatever that write returned.
			if ((DeviceFlags.keyImported) && (asp.writeLengthPrefixed(hbdev, DeviceFlags.presetKeyA, this.signResponse) == 0)) {
				featureFlag = 0;
			}
			hbdev.state = STATE_CONNECTED;
			this.errorCode = 19;
			if (this.connectTask != null) {
				this.connectHandler.removeCallbacks(this.connectTask);
			}
			currentStepCode = 0;
			notifyResult(currentStepCode, "");
			this.resultHandler.sendEmptyMessage(0);
		}
	}

    /**
     * Hashes signContent on the card and leaves the digest hex in hashResult. Returns true
     * when digestFinal returns 0.
     */
    private boolean computeHash()
    {
        boolean Md;
        int keyModes;
        byte bHashData[];
        Md = false;
        bHashData = null;
        // For keyBits 15 keys, writeLong with the public key id and the fixed text leaves a value
        // in signResponse. The data hashed is that value followed by the encoded content, in mode
        // 64.
        if(hbkeyinfo.keyBits == 15)
        {
            if(asp.writeLong(hbdev, hbkeyinfo.pubKeyId, signResponse, "1234567812345678") != 0)
                return Md;
            byte signContentTemp[] = null;
            // GBK is used when authenticated and the platform default when ready. ready wins when
            // both are set, because it is checked second.
            if(DeviceFlags.authenticated)
            {
                LogUtil.debug(TAG, "===Feature_MD.SIGNCONTENT_ENCODE_FORMAT_GBK");
                try
                {
                    signContentTemp = signContent.getBytes("GBK");
                }
                catch(UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            }
            if(DeviceFlags.ready)
            {
                LogUtil.debug(TAG, "===Feature_MD.SIGNCONTENT_ENCODE_FORMAT_UTF8");
                signContentTemp = signContent.getBytes();
            }
            // signResponse.data still holds the Z value here; it is copied out before
            // digestFinal reuses the same buffer.
            bHashData = new byte[signResponse.length + signContentTemp.length];
            HexUtil.copyBytes(bHashData, signResponse.data, 0, 0, signResponse.length);
            HexUtil.copyBytes(bHashData, signContentTemp, signResponse.length, 0, signContentTemp.length);
            keyModes = 64;
        } else
        {
            // SHA256 selects mode 16; SHA1 and every other value select 0.
            if(hashType == SHA1)
            	keyModes = 0;
            else if(hashType == SHA256)
            	keyModes = 16;
            else
            	keyModes = 0;

            // Same encoding rule as above: GBK when authenticated, overridden by the default
            // charset when ready.
            if(DeviceFlags.authenticated)
                try
                {
                    bHashData = signContent.getBytes("GBK");
                }
                catch(UnsupportedEncodingException e)
                {
                    e.printStackTrace();
                }
            if(DeviceFlags.ready)
                bHashData = signContent.getBytes();
        }
        LogUtil.verbose(TAG, "BSP_DigestInit NOW!");
        // setFlag starts the digest in the chosen mode. Full 128-byte blocks are then sent one per
        // call; i << 7 is i * 128.
        if(asp.setFlag(hbdev, (byte)keyModes) == 0)
        {
            byte bHashBuf[] = new byte[128];
            int i = 0;
            do
            {
                // bHashData.length / 128 is the number of full blocks; 300 bytes gives blocks at
                // offsets 0 and 128.
                if(i >= bHashData.length / 128)
                    break;
                Arrays.fill(bHashBuf, (byte)0);
                HexUtil.copyBytes(bHashBuf, bHashData, 0, i << 7, 128);
                if(asp.writeBytes(hbdev, (byte)keyModes, bHashBuf, 128) != 0)
                {
                    LogUtil.warn(TAG, "BSP_DigestUpdate FAIL!");
                    return Md;
                }
                i++;
            } while(true);
            Arrays.fill(bHashBuf, (byte)0);
            // The remainder goes in the final call: for 300 bytes, 44 bytes from offset 256. A
            // length that is an exact multiple of 128 makes a final call of length 0.
            if(bHashData.length % 128 != 0)
                HexUtil.copyBytes(bHashBuf, bHashData, 0, bHashData.length / 128 << 7, bHashData.length % 128);
            Arrays.fill(signResponse.data, (byte)0);
            // The final call leaves the digest in signResponse. Md becomes true whenever this call
            // returns 0, but hashResult is refreshed only when the status word is 0x9000.
            if(asp.writeBytes(hbdev, (byte)keyModes, bHashBuf, bHashData.length % 128, signResponse) == 0)
            {
                if(signResponse.sw == 0x9000)
                {
                    hashResult = HexUtil.toHexString(signResponse.data, signResponse.length);
                    LogUtil.verbose(TAG, (new StringBuilder("hashResult=")).append(hashResult).toString());
                }
                Md = true;
            }
        }
        return Md;
    }

    // 签名流程：读取证书、验证密码、计算摘要并签名
    void signProcess() {
        // The flow loads the certificate and key ids, may hash before the PIN check, verifies the
        // PIN while polling if it is pending, may hash after, then signs. Every exit goes through
        // returnSignResult, which also cancels signTask. notifyCount limits the pending-status
        // notice to the first poll.
        int notifyCount = 0;
        LogUtil.verbose(TAG, "VirementProcess run");
        errorCode = 0;
        // keyType 0 selects certSrc 0, 1 selects 1, and any other value selects 2, which
        // EnumContainers treats as no filter.
        int certSrcFlag = 2;
        if (keyType == 0) {
            certSrcFlag = 0;
        } else if (keyType == 1) {
            certSrcFlag = 1;
        }
        if (!LoadInfoFromKey(certSrcFlag, DeviceFlags.loadCertData)) {
            // A load failure reports 9 unless LoadInfoFromKey already set 8.
            if (currentStepCode != 8) {
                currentStepCode = 9;
            }
            returnSignResult(currentStepCode);
        } else if (!DeviceFlags.hashAfterVerify && !computeHash()) {
            LogUtil.info(TAG, "hashOnly=============================");
            currentStepCode = 16;
            returnSignResult(currentStepCode);
        } else {
            boolean verified = verifypin(mstrPin);
            // A bVerifyFlag of 1 from the mapper means the check is still pending; the loop polls
            // once a second until the mapper sets another value.
            if (verified || bVerifyFlag == 1) {
                int nRet = 0;
                while (bVerifyFlag == 1) {
                    try {
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    nRet = verifypinwaitkeyprocess();
                    // Step 13 goes out once, on the first poll, through notifyStepCode.
                    if (currentStepCode == 13 && notifyCount == 0) {
                        notifyStepCode(currentStepCode);
                    }
                    notifyCount++;
                }
                // When the first verify failed, only a final poll status of 36864 lets signing
                // continue.
                if (!verified && nRet != 36864) {
                    returnSignResult(currentStepCode);
                    return;
                }
                // Hashing after the PIN check reports 8 on failure rather than 16.
                if (DeviceFlags.hashAfterVerify && !computeHash()) {
                    returnSignResult(8);
                    return;
                }
                // signOnly's outcome travels in currentStepCode, which is 0 on success.
                signOnly();
                returnSignResult(currentStepCode);
                return;
            }
            returnSignResult(currentStepCode);
        }
    }

    /**
     * Re-pairs the device at btMacAddress with PIN "0000" through BluetoothReflectUtil. The bond
     * receiver is registered first, so bond-state and pairing-request broadcasts reach it. An
     * unbonded device is paired directly. A bonded one has its bond removed, then after 100 ms it
     * is polled up to 100 times at 10 ms for BOND_NONE before pairing. Only an exception makes
     * this method post connectTask.
     */
    @SuppressLint("NewApi")
    private void pairBondedDevice() {
        int waiting = 1;
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        intent.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);
        appContext.registerReceiver(bondStateReceiver, intent);
        BluetoothDevice btDev = btAdapter.getRemoteDevice(btMacAddress);
        LogUtil.error(TAG, "btDev.getBondState()====" + btDev.getBondState());
        if(btDev.getBondState() == BluetoothDevice.BOND_NONE){
            pairing = false;
            if(BluetoothReflectUtil.pair(btMacAddress, "0000"))
                LogUtil.error(TAG, "地址为sBtDevMacAddress的设备配对成功");
            else
            LogUtil.error(TAG, "地址为sBtDevMacAddress的设备配对失败");
        } else{
            try {
                pairing = true;
                BluetoothReflectUtil.removeBond(btDev.getClass(), btDev);
                Thread.sleep(100L);
                for(int i = 0; waiting != 0 && i < 100; i++) {
                    if(btDev.getBondState() == BluetoothDevice.BOND_NONE){
                        waiting = 0;
                    }
                    Thread.sleep(10L);
                }
                pairing = false;
                BluetoothReflectUtil.pair(btMacAddress, "0000");
            } catch(Exception e) {
                e.printStackTrace();
                connectHandler.post(connectTask);
            }
        }
    }

    @SuppressLint("NewApi")
    void startDiscovery() {
        // A running discovery is cancelled first, so startDiscovery begins a fresh one.
        if(btAdapter.isDiscovering()){
            btAdapter.cancelDiscovery();
        }
        btAdapter.startDiscovery();
    }

    /**
     * Code 3 adds remainingRetries as a decimal string; every other code, 0 included, passes null.
     * Empty strings fill the certificate and signature slots.
     */
    private void returnResultWithRetries(int cbBusiCode) {
        if (cbBusiCode != 0 && cbBusiCode == 3) {
    		mReurnResultInfterface.returnResult(cbBusiCode, "", "",Integer.toString(remainingRetries, 10));
    	} else {
    		mReurnResultInfterface.returnResult(cbBusiCode, "", "", null);
    	}
    }

	/**
	 * lastError goes in the fourth callback slot.
	 */
	final void notifyResult(int resultCode, String lastError) {
		mReurnResultInfterface.returnResult(resultCode, null, null, lastError);
	}

	/**
	 * Maps a status to text: 1 gives "overtime", -2147457280 "Length error", Integer.MIN_VALUE
	 * "Decode error", 2 "No SD Card", and any other non-zero code null. Code 0 returns data
	 * unchanged, while code 5 returns null even when data was passed.
	 */
	private static String describeError(int code, String data) {
		String error = null;
		if (code == 2) {
			error = "No SD Card";
		}
		if (code == 1) {
			data = "overtime";
		} else if (code == -2147457280) {
			data = "Length error";
		} else if (code == Integer.MIN_VALUE) {
			data = "Decode error";
		} else if (code != 0) {
			data = error;
		}
		return data;
	}

	/**
	 * Cancels signTask first. Code 0 sends certHex and signatureData, code 3 sends the retry
	 * count, and other codes send only the number.
	 */
	final void returnSignResult(int paramLong) {
		if (this.signTask != null) {
			this.signHandler.removeCallbacks(this.signTask);
		}
		if (paramLong == 0) {
			this.mReurnResultInfterface.returnResult(paramLong,
					this.certHex, this.signatureData, null);
		} else if (paramLong == 3) {
			this.mReurnResultInfterface.returnResult(
					paramLong, null, null,
					Integer.toString(this.remainingRetries, 10));
		} else {
			this.mReurnResultInfterface.returnResult(paramLong, null,
					null, null);
		}
	}

    /**
     * One signing call without polling. A non-zero return is mapped with category 6 into
     * currentStepCode and signFlag, and the method returns false.
     */
    private boolean signKey2() {
		boolean fsucess = true;
		int ret = asp.readFileWithLength(hbdev, hbkeyinfo.priKeyId,
				this.signResponse, hbkeyinfo.keyBits);
		LogUtil.error("QZH", "signKey() nRet=" + ret);
		if (ret != 0) {
			this.message = this.resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(ret, 6, this.message);
			this.currentStepCode = this.message.what;
			this.signFlag = MessageCodeMapper.resultFlag;
			fsucess = false;
		}
		return fsucess;
	}

	/**
	 * Sends the challenge as hex data appended to a fixed command. Returns true when the first
	 * status word is 0x9000, or when a status word with high byte 0x6C was followed by polling that
	 * ended in 36864 (0x9000). Any other first status word is mapped, reported and returns false.
	 */
	private boolean sendRandomChallenge(String challenge) {
		ApduResponse response = new ApduResponse();
		// The challenge text is hex-encoded and appended to the fixed command prefix.
		String cmdRandomChy = "80FA000006" + HexUtil.stringToHex(challenge);
		LogUtil.error(TAG, "下发随机数的指令=" + cmdRandomChy);
		if (asp.sendText(hbdev, cmdRandomChy, response) != 0) {
			currentStepCode = 8;
			notifyResult(currentStepCode, "");
		} else if ((response.sw & 0xff00) == 0x6C00) {
			int nRet2 = 0;
			int waitCount = 0;
			// 等待设备上按键确认
			while (statusCode != 2) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				response = new ApduResponse();
				String cmdWaitPress = "80FA" + "0100" + "00";
				LogUtil.error(TAG, "等待按键的指令=" + cmdWaitPress);
				// A transport failure reports 8 but does not leave the loop; the next mapping uses
				// the new response's status word.
				if (asp.sendText(hbdev, cmdWaitPress, response) != 0) {
					currentStepCode = 8;
					notifyResult(currentStepCode, "");
				}
				message = resultHandler.obtainMessage();
				MessageCodeMapper.mapCodeToMessage(response.sw, 15, message);
				statusCode = MessageCodeMapper.resultFlag;
				currentStepCode = message.what;
				nRet2 = response.sw;
				// Step 13 is forwarded only on the first poll, and only while checked is clear.
				if ((!DeviceFlags.checked)
						&& (currentStepCode == 13)
						&& (waitCount == 0)) {
					notifyResult(currentStepCode, "");
				}
				waitCount++;
			}
			// nRet2 holds the last polled status word; only 36864 counts as success.
			if (nRet2 == 36864){
				return true;
			}
			notifyResult(currentStepCode, "");
			return false;
		} else if (response.sw == 0x9000) {
			return true;
		} else {
			message = resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(response.sw, 15, message);
			currentStepCode = message.what;
			notifyResult(currentStepCode, "");
		}
        return false;
    }


	/**
	 * One signing call that leaves signFlag and currentStepCode unchanged when the high byte is
	 * 0x6C, so the caller keeps waiting; other results are mapped with category 7. The raw result
	 * is returned for the caller to test.
	 */
	private int signKeyWithStatus() {
		int nRet = asp.readFileWithLength(hbdev, hbkeyinfo.priKeyId, signResponse,
				hbkeyinfo.keyBits);
		if ((nRet & 0xff00) != 0x6C00) {
			byte bBufRet[] = new byte[signResponse.length];
			HexUtil.copyBytes(bBufRet, signResponse.data, 0, 0, signResponse.length);
			message = resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(nRet, 7, message);
			signFlag = MessageCodeMapper.resultFlag;
			currentStepCode = message.what;
		}
		return nRet;
	}

    /**
     * Reads the PIN status byte with parameter 1. Unless the high byte is 0x6C, a category 5
     * mapping updates statusCode and currentStepCode, and also remainingRetries when the message
     * carries an Integer.
     */
    int readRemainingRetries() {
        int nRet = asp.readStatusByteAlt(hbdev, (byte)1);
        if((nRet & 0xff00) != 0x6C00) {
            message = resultHandler.obtainMessage();
            MessageCodeMapper.mapCodeToMessage(nRet, 5, message);
            statusCode = MessageCodeMapper.resultFlag;
            currentStepCode = message.what;
            if(message.obj != null)
                remainingRetries = ((Integer)message.obj).intValue();
        }
        return nRet;
    }

    /**
     * A single poll with the command used in sendRandomChallenge's wait loop. A transport failure
     * still reports 8 before the category 15 mapping sets statusCode and currentStepCode, and the
     * raw status word is returned.
     */
    private int waitForKeyPress()
    {
        ApduResponse response = new ApduResponse();
        String cmdWaitPress = "80FA010000";
        LogUtil.error(TAG, (new StringBuilder("等待按键的指令=")).append(cmdWaitPress).toString());
        if(asp.sendText(hbdev, cmdWaitPress, response) != 0)
        {
            currentStepCode = 8;
            notifyResult(currentStepCode, "");
        }
        message = resultHandler.obtainMessage();
        MessageCodeMapper.mapCodeToMessage(response.sw, 15, message);
        statusCode = MessageCodeMapper.resultFlag;
        currentStepCode = message.what;
        return response.sw;
    }

    /**
     * keyNo 0 uses CryptoHelper.desEncrypt and 1 uses tripleDesEncrypt; any other value returns
     * null.
     */
    public String desEncrypt(String strCardNO, String strKey, boolean type,
			byte keyNo) {
		CryptoHelper cryptoHelper = new CryptoHelper();
		if (keyNo == 0)
			return cryptoHelper.desEncrypt(strCardNO, strKey, type);
		if (keyNo==1)
			return cryptoHelper.tripleDesEncrypt(strCardNO, strKey, type);
		return null;
 }

	/**
	 * keyNo 0 uses CryptoHelper.desMac and 1 uses tripleDesMac; any other value returns null.
	 */
	public String desMac(String hexData, String strPin, String strInitData,
			byte keyNo) {
		CryptoHelper cryptoHelper = new CryptoHelper();
		if (keyNo == 0)
			return cryptoHelper.desMac(hexData, strPin, strInitData);
		if (keyNo == 1)
			return cryptoHelper.tripleDesMac(hexData, strPin, strInitData);
		return null;
	}

	/*
	 * 修改密码
	 */
	public void changPassword (String oldPassword, String newPassword){
		// checkServiceState already reports 8 when not connected. Both PINs must be non-empty;
		// otherwise code 5 is reported without touching the card.
		if (checkServiceState()) {
			oldPin = oldPassword;
			newPin = newPassword;

			if ((oldPin != null) && (oldPin.length() != 0)
					&& (newPin != null) && (newPin.length() != 0)) {
				changePinHandler.post(changePinTask);
			} else {
				mReurnResultInfterface.returnResult(5, null,
						null, null);
			}

		}

	}

    /**
     * Formats both PINs for writeDualData. flag 4 sends the first half of each encoded string, and
     * other non-zero flags send the whole strings. With flag 0, len 2 sends the first 32 of the 40
     * hex characters of each PIN's SHA-1 digest, and any other len sends the encoded strings
     * whole.
     */
    public int ChangePIN(CardHandle hbdev, byte pinKeyAttr, byte pinKeyLabel, String strOldPin, String strNewPin, byte flag, byte len)
    {
        int retValue;
        CryptoHelper cryptoHelper = new CryptoHelper();
        String oldPinC = cryptoHelper.encode(strOldPin);
        String newPinC = cryptoHelper.encode(strNewPin);
        if(flag != 0)
            if(flag == 4) //PIN_SW_ONLY
            {
                String newPinC_SW = newPinC.substring(0, newPinC.length() / 2);
                String oldPinC_SW = oldPinC.substring(0, oldPinC.length() / 2);
                retValue = asp.writeDualData(hbdev, pinKeyAttr, pinKeyLabel, oldPinC_SW, newPinC_SW, flag, len);
            } else
            {
                retValue = asp.writeDualData(hbdev, pinKeyAttr, pinKeyLabel, oldPinC, newPinC, flag, len);
            }
        else
        if(len == 2)
        {

            // stringToHex followed by hexToBytes yields the PIN's raw bytes, which are then
            // hashed.
            byte bOldPinBuf[] = HexUtil.hexToBytes(HexUtil.stringToHex(strOldPin));
            String oldPinSha1 = (new Sha1Digest()).digestHex(bOldPinBuf);
            oldPinSha1 = oldPinSha1.substring(0, 32);
            byte bNewPinBuf[] = HexUtil.hexToBytes(HexUtil.stringToHex(strNewPin));
            String newPinSha1 = (new Sha1Digest()).digestHex(bNewPinBuf);
            newPinSha1 = newPinSha1.substring(0, 32);
            retValue = asp.writeDualData(hbdev, pinKeyAttr, pinKeyLabel, oldPinSha1, newPinSha1, flag, len);
        } else
        {
            retValue = asp.writeDualData(hbdev, pinKeyAttr, pinKeyLabel, oldPinC, newPinC, flag, len);
        }
		return retValue;
    }

   /**
    * Sends the session value through asp.changePin. A return of 0 stores it under SESSIONKEY and
    * 0x6d00 clears the stored key; both return 0. 0x9000 also returns 0 without storing, and any
    * other code is returned as is, so setUpBluetooth fails only on those other codes.
    */
   public int CreateSessionKey(Context context, CardHandle hbdev, String session, Byte flag)
    {
        int ret1 = 0;
        int ret2 = asp.changePin(hbdev, session, flag);
        if(ret2 == 0)
        {
            asp.putValue(context, "SESSIONKEY", session);
        } else
        if(ret2 == 0x6d00)
        {
            asp.putValue(context, "SESSIONKEY", "");
            return ret1;
        }
        if(ret2 == 0x9000)
            ret1 = 0;
        else
            ret1 = ret2;
        return ret1;
    }

    /**
     * Expands containerList into retContainerList, which must hold two entries per container. Only
     * cardType 1 devices give entries. A negative index in the first slot makes that slot receive
     * a copy of the first container, and 0 is returned. certSrc 0 skips containers with any
     * keyBits 15 half, 1 skips those without one, and other values keep all.
     */
    public int EnumContainers(CardHandle hbdev, ApduBuffer retContainerList[], int certSrc)
    {
        byte bAllFF[];
        int uxCount;
        bAllFF = new byte[64];
        Arrays.fill(bAllFF, (byte) -1);
        uxCount = 0;
        if(hbdev.cardType != 1)
            return uxCount;
        if(retContainerList.length == 0)
            return uxCount;
        if(retContainerList[0].index < 0)
        {
            copyApduBuffer(retContainerList[0], (ApduBuffer)containerList.elementAt(0));
            uxCount = 0;
            return uxCount;
        }
        int nContainerCount = GetContainerCount();
        LogUtil.debug(TAG, (new StringBuilder("=====nContainerCount =")).append(nContainerCount).toString());
        for(int i = 0; i < nContainerCount; i++)
        {
            if((certSrc == 0 && (((ApduBuffer)containerList.elementAt(i)).signKeyBits == 15 || ((ApduBuffer)containerList.elementAt(i)).exchKeyBits == 15)) || (1 == certSrc && ((((ApduBuffer)containerList.elementAt(i)).signKeyBits != 15 && ((ApduBuffer)containerList.elementAt(i)).exchKeyBits != 15))))
                continue;
            // A container with both certificates splits into two records: the sign half first,
            // with exchange ids zeroed, then the exchange half. Three such containers give six
            // records.
            if(!Arrays.equals(((ApduBuffer)containerList.elementAt(i)).name, bAllFF) && ((ApduBuffer)containerList.elementAt(i)).exchCertId != 0 && ((ApduBuffer)containerList.elementAt(i)).signCertId != 0)
            {
                ApduBuffer temp = new ApduBuffer();
                copyApduBuffer(temp, (ApduBuffer)containerList.elementAt(i));
                temp.exchCertId = 0;
                temp.exchKeyBits = 0;
                temp.exchPriKeyId = 0;
                temp.exchPubKeyId = 0;
                copyApduBuffer(retContainerList[uxCount], temp);
                uxCount++;
                copyApduBuffer(temp, (ApduBuffer)containerList.elementAt(i));
                temp.signCertId = 0;
                temp.signKeyBits = 0;
                temp.signPriKeyId = 0;
                temp.signPubKeyId = 0;
                copyApduBuffer(retContainerList[uxCount], temp);
                uxCount++;
                continue;
            }
            // A container with one certificate is copied unchanged. Containers whose name is all
            // 0xFF, or that have no certificate, are skipped.
            if(!Arrays.equals(((ApduBuffer)containerList.elementAt(i)).name, bAllFF) && ((ApduBuffer)containerList.elementAt(i)).exchCertId != 0 && ((ApduBuffer)containerList.elementAt(i)).signCertId == 0)
            {
                copyApduBuffer(retContainerList[uxCount], (ApduBuffer)containerList.elementAt(i));
                uxCount++;
                continue;
            }
            if(!Arrays.equals(((ApduBuffer)containerList.elementAt(i)).name, bAllFF) && ((ApduBuffer)containerList.elementAt(i)).exchCertId == 0 && ((ApduBuffer)containerList.elementAt(i)).signCertId != 0)
            {
                copyApduBuffer(retContainerList[uxCount], (ApduBuffer)containerList.elementAt(i));
                uxCount++;
            }
        }

        return uxCount;
    }

	/**
	 * Code 13 goes to resultHandler as an empty message instead of to the callback.
	 */
	private void notifyStepCode(int stepCode){
		if(stepCode == 13){
			resultHandler.sendEmptyMessage(13);
		} else {
			mReurnResultInfterface.returnResult(stepCode, "", "", null);
		}
	}

	protected final void returnResultCode(int cbBusiCode) {
		this.mReurnResultInfterface.returnResult(cbBusiCode, null, null, null);
	}

	/**
	 * Returns "ret;outLength;sw;data". The status word appears in hex only when ret is 0 and as
	 * the text "null" otherwise, and data is the hex of the returned bytes or an error text. For
	 * example, ret 1 gives "1;<outLength>;null;overtime". Non-zero codes other than 2 that have no
	 * text drop the last field, and errorCode keeps the raw ret.
	 */
	public String ExcuteAPDU(String szAPDU) {
		ApduResponse response = new ApduResponse();
		int nRet = asp.sendText(hbdev, szAPDU, response);
		errorCode = nRet;
		String outPut = Integer.toString(nRet);
		String outDataLen = Integer.toString(response.outLength);
		byte[] retDataActualLen = new byte[response.length];
		System.arraycopy(response.data, 0, retDataActualLen, 0, response.length);
		String outData = HexUtil.bytesToHex(retDataActualLen);
		String outError = null;

		if (nRet == 2) {
			outError = "No SD Card";
		}

		if (nRet == 1) {
			outData = "overtime";
		} else if (nRet == -2147457280) {
			outData = "Length error";
		} else if (nRet == Integer.MIN_VALUE) {
			outData = "Decode error";
		} else if (nRet != 0) {
            outData = outError;
        }
		String outSWAlone = null;
		if (nRet == 0) {
			// Base 16 without padding: 0x9000 gives "9000".
			outSWAlone = Integer.toString(response.sw, 16);// 十六进制格式化输出
		}
		if (outData != null) {
			return (new StringBuilder(String.valueOf(outPut))).append(";")
					.append(outDataLen).append(";").append(outSWAlone)
					.append(";").append(outData).toString();
		} else {
			return (new StringBuilder(String.valueOf(outPut))).append(";")
					.append(outDataLen).append(";").append(outSWAlone)
					.toString();
		}
	}

	/**
	 * Reads the header to learn certLength, then reads that many bytes. An empty certificate gives
	 * -2147479036.
	 */
	public int ExportCert(CardHandle hbdev, byte certId, ApduResponse response) {
		CertExportResult info = new CertExportResult();
		int ret = asp.readHeader(hbdev, certId, (byte) 1, info);
		if (ret == 0) {
			int certLength = info.certLength;
			if (certLength == 0) {
				ret = -2147479036;
			} else {
				ret = asp.readFileChunked(hbdev, certId, 0, certLength, response, true);
			}
		}
		return ret;
	}

    /**
	 * @description: 验密 @param hbdev @param bKeyType @param
	 * bKeyIndex @param strPin @param bPinFormat @param
	 * bPinAlgorithm @return
	 */
    public int VerifyPIN(CardHandle hbdev, byte bKeyType, byte bKeyIndex, String strPin, byte bPinFormat, byte bPinAlgorithm)
    {
        // Algorithm 8 sends the PIN text as given. Otherwise the encoded PIN is used: format 4
        // sends its first half and other non-zero formats the whole string. Format 0 with
        // algorithm 2 sends the first 32 hex characters of the SHA-1 of the raw PIN bytes, and any
        // other algorithm sends the whole encoded string.
        int retValue;
        CryptoHelper cryptoHelper = new CryptoHelper();
        ApduResponse response = new ApduResponse();
        if(bPinAlgorithm == 8) //PIN_SSS_AB
        {
            retValue = asp.writeData(hbdev, bKeyType, bKeyIndex, strPin, bPinFormat, bPinAlgorithm);
        } else
       {
            String encryptPin = cryptoHelper.encode(strPin);
            if(bPinFormat != 0)
                if(bPinFormat == 4) //PIN_SW_ONLY
                {
                    String pinSW = encryptPin.substring(0, encryptPin.length() / 2);
                    retValue = asp.writeData(hbdev, bKeyType, bKeyIndex, pinSW, bPinFormat, bPinAlgorithm);
                } else
                {
                    retValue = asp.writeData(hbdev, bKeyType, bKeyIndex, encryptPin, bPinFormat, bPinAlgorithm);
                }
            else if(bPinAlgorithm == 2)
            {
                byte pinBuf[];
                pinBuf = HexUtil.hexToBytes(HexUtil.stringToHex(strPin));
                String pinSha1 = (new Sha1Digest()).digestHex(pinBuf);
                pinSha1 = pinSha1.substring(0, 32);
                retValue = asp.writeData(hbdev, bKeyType, bKeyIndex, pinSha1, bPinFormat, bPinAlgorithm);
            } else
            {
                retValue = asp.writeData(hbdev, bKeyType, bKeyIndex, encryptPin, bPinFormat, bPinAlgorithm);
            }
        }
        return retValue;
    }

	/**
	 * keyExported selects parameter 0, otherwise 1. A high byte of 0x6C leaves bVerifyFlag
	 * untouched so signProcess keeps polling; any other result is mapped with category 4.
	 */
	public int verifypinwaitkeyprocess() {
		int nRet = 0;
		if (DeviceFlags.keyExported)
			nRet = asp.readStatusByte(hbdev, (byte) 0);
		else {
			nRet = asp.readStatusByte(hbdev, (byte) 1);
		}
		if ((nRet & 0xFF00) != 0x6C00) {
			this.message = this.resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(nRet, 4, message);
			this.bVerifyFlag = MessageCodeMapper.resultFlag;
			this.currentStepCode = this.message.what;
			if (this.message.obj != null) {
				this.remainingRetries = ((Integer) this.message.obj).intValue();
			}
		}
		return nRet;
	}

	/*
	 * 初始化
	 */
	public void initialize(Context context) {
		// setProjectParams runs first, so the subclass's project settings are in place before the
		// adapter and handlers are set up.
		setProjectParams();
		btAdapter = BluetoothAdapter.getDefaultAdapter();// 尝试获取设备默认的蓝牙适配器。
		if (!btAdapter.isEnabled()) {
			// 请求打开这个适配器，不经过用户界面的同意。
			btAdapter.enable();
		}
		appContext = context;
		// Every handler below uses the one connectDev looper, so tasks posted to any of them run
		// one at a time, in post order, on that thread.
		connectThread = new HandlerThread("connectDev");
		connectThread.start();// 开启一个线程。
		connectHandler = new Handler(connectThread.getLooper());
		changePinHandler = new Handler(connectThread.getLooper());
		scanHandler = new Handler(connectThread.getLooper());
		certHandler = new Handler(connectThread.getLooper());
		Handler localHandler4 = new Handler(connectThread.getLooper());
		signHandler = new Handler(connectThread.getLooper());
		cnHandler = new Handler(connectThread.getLooper());
		snHandler = new Handler(connectThread.getLooper());
		// Two slots: index 0 for classic Bluetooth and index 1 for BLE.
		this.deviceArray = new CardHandle[2];
		hbkeyinfo = new KeyInfo();
		signResponse = new ApduResponse();
		LogUtil.verbose(TAG, "ZRBbank_KX new ApduServiceProvider");
		// The session singleton must exist before initializeDev or any card call.
		asp = CardSession.getInstance();
		this.containerList = new Vector<>(3);
		CardOperator.createDevices(this.deviceArray);
	}

	/*
	 * 设备初始化
	 */
	public boolean initializeDev(boolean sBTVarFlag) {
		// Selects a slot only while hbdev is null; once set, it returns true without further
		// checks. true picks slot 0 and needs FEATURE_BLUETOOTH, while false picks slot 1, needs
		// BLE and builds the scan callback. hbdev stays assigned even when a feature check or
		// initDevice fails and false is returned.
		boolean blooean = true;
		if (hbdev == null) {
			if (sBTVarFlag) {
				hbdev = this.deviceArray[0];
				CardSession.setReader(hbdev);
				if (!appContext.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_BLUETOOTH))
					return (!blooean);
			} else {
				hbdev = this.deviceArray[1];
				CardSession.setReader(hbdev);
				// BLE低耗蓝牙。
				if (!appContext.getPackageManager().hasSystemFeature(
						PackageManager.FEATURE_BLUETOOTH_LE)) {
					return (!blooean);
				}
				 initLeScanCallback();
			}
			if (!asp.prefs.initDevice(hbdev, appContext
					.getApplicationContext(), this.resultHandler))
				return (!blooean);

		}
		return blooean;
	}

	/**
	 * Reverses byte order: {1,2,3} becomes {3,2,1}. signOnly applies it to the signature unless
	 * keepSignatureOrder is set.
	 */
	public byte[] getArray(byte[] b) {
		byte[] bArray = new byte[b.length];
		int i = bArray.length - 1;
		int j = 0;
		while (i >= 0) {
			bArray[i] = b[j];
			j++;
			i--;
		}
		return bArray;
	}

	/*
	 * 修改PIN码
	 */
	boolean changePin() {
		// changePinSm passes flag 0 and len 3, so ChangePIN sends the whole encoded strings. A
		// non-zero readFileTag(239) result passes (4, 1), which sends first halves; otherwise (8,
		// 0) is passed. A failure is mapped with category 2 into statusCode, currentStepCode and
		// remainingRetries.
		boolean flag = true;
		this.errorCode = 0;
		new ApduResponse();
		// Despite its name, deviceType here holds the PIN format: 4 when selecting 239 returns
		// non-zero, 8 when it returns 0.
		int deviceType = asp.readFileTag(hbdev, 239) != 0 ? 4 : 8;

		int nRet;
		if (DeviceFlags.changePinSm) {
			nRet = ChangePIN(hbdev, (byte) 1, (byte) 0, this.oldPin,
					this.newPin, (byte) 0, (byte) 3);
		} else if (deviceType == 4) {
			nRet = ChangePIN(hbdev, (byte) 1, (byte) 0, this.oldPin,
					this.newPin, (byte) 4, (byte) 1);
		} else {
			nRet = ChangePIN(hbdev, (byte) 1, (byte) 0, this.oldPin,
					this.newPin, (byte) 8, (byte) 0);
		}
		if (nRet != 0) {
			this.message = this.resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(nRet, 2, message);
			this.statusCode = MessageCodeMapper.resultFlag;
			this.currentStepCode = this.message.what;
			if (this.message.obj != null)
				this.remainingRetries = ((Integer) this.message.obj).intValue();
			LogUtil.info(TAG, "修改密码" + "currentStepErrorCode"
					+ this.currentStepCode);
			flag = false;
			return flag;
		}
		return flag;
	}

	public void getdevSN() {
		LogUtil.debug(TAG, "getdevSN() run");
		this.errorCode = 0;
		// Reading hbdev.state requires that a slot was selected. Without a link, code 1 is
		// reported with an error text.
		if (hbdev.state != STATE_CONNECTED) {
			if (snTimeoutTask != null)
				snHandler.removeCallbacks(snTimeoutTask);
			this.mReurnResultInfterface
					.returnResult(1, null, null, "ZRB_DEVICE_FAILURE");
			return;
		} else {
			int nRet = GetDeviceInfo(hbdev);
			LogUtil.debug(TAG, "getSN ret = " + nRet + "\nhbdev.szKeySerialNumber ="
							+ hbdev.szKeySerialNumber);
			// Integer.MIN_VALUE and -2147483633, GetDeviceInfo's layout error, become 8;
			// 0x10000003 becomes 5.
			if (nRet == Integer.MIN_VALUE || nRet == -2147483633)
				nRet = 8;
			if (nRet == 0x10000003)
				nRet = 5;
			if (this.snTimeoutTask != null)
				this.snHandler.removeCallbacks(this.snTimeoutTask);
			LogUtil.info("SN", "hbdev.szKeySerialNumber===" + hbdev.szKeySerialNumber);
			System.out.println("hbdev.szKeySerialNumber===" + hbdev.szKeySerialNumber);
			// GetDeviceInfo leaves szKeySerialNumber unchanged when the serial field is six bytes
			// or shorter, so an earlier value may be sent.
			mReurnResultInfterface.returnResult(nRet, null, null, hbdev.szKeySerialNumber);
			return;
		}
	}

	/**
	 * Passes through asp.prefs.openDevice's result.
	 */
	public int OpenDevice(CardHandle hbdev, int mode) {
		int ret = asp.prefs.openDevice(hbdev, mode);
		if (ret == 0)
			ret = 0;
		return ret;
	}

	/**
	 * Parses the 256-byte reply as hex text: "0102" and a hardware version, "0202" and a software
	 * version, "03" and a length byte, "0404" and a 4-byte chip number, then "05", a length byte
	 * and the serial. Any tag mismatch gives -2147483633, and only the serial is kept.
	 */
	public int GetDeviceInfo(CardHandle hbdev) {
		int ret1;
		byte bResBuf[] = new byte[256];
		ret1 = asp.readBytesResponse(hbdev, bResBuf);
		if (ret1 == 0) {
			String strResp = HexUtil.bytesToHex(bResBuf);
			if (!strResp.substring(0, 4).equals("0102")) {
				ret1 = -2147483633;
			} else {
				StringBuilder sbTemp = new StringBuilder("0x");
				sbTemp.append(strResp.substring(4, 8));
				String strHardVersion = sbTemp.toString();
				if (!strResp.substring(8, 12).equals("0202")) {
					ret1 = -2147483633;
				} else {
					StringBuilder sbTemp2 =  new StringBuilder("0x");
					sbTemp2.append(strResp.substring(12, 16));
					String strSoftVersion = sbTemp2.toString();
					if (!strResp.substring(16, 18).equals("03")) {
						ret1 = -2147483633;
					} else {
						// This length pair is parsed in base 10. "08" skips 16 hex characters, so
						// ofs becomes 36, the chip tag sits at 36 to 39 and the serial length at
						// 50 to 51.
						int ofs = (Integer.parseInt(strResp.substring(18, 20)) << 1) + 20;
						if (!strResp.substring(ofs, ofs + 4).equals("0404")) {
							ret1 = -2147483633;
						} else {
							ofs += 4;
							StringBuilder sbTemp3 =  new StringBuilder("0x");
							sbTemp3.append(strResp.substring(ofs, ofs + 8));
							String strChipNo = sbTemp3.toString();
							ofs += 8;
							if (!strResp.substring(ofs, ofs + 2).equals("05")) {
								ret1 = -2147483633;
							} else {
								ofs += 2;
								// The serial length is hex; its first 6 bytes are skipped and the
								// rest taken. 0E (14) skips 12 hex characters and takes 8 bytes,
								// 16 hex characters. 0 is returned even when the length is 6 or
								// less and no serial is read.
								int iSNLen = Integer.parseInt(
										strResp.substring(ofs, ofs + 2), 16);
								ofs += 2;
								if (iSNLen > 6) {
									ofs += 12;
									iSNLen -= 6;
									serialNumber = strResp.substring(ofs, (iSNLen << 1) + ofs);
									hbdev.szKeySerialNumber = HexUtil.hexToString(serialNumber);
									LogUtil.info(TAG, "SN=====" + hbdev.szKeySerialNumber);
								}
								ret1 = 0;
							}
						}
					}
				}

			}
		}
		return ret1;
	}

	/**
	 * Each field prefers the sign value when non-zero and is chosen on its own, so a container
	 * with only exchange keys yields its exchange ids.
	 */
	public KeyInfo GetKeyInfo(CardHandle hbdev, ApduBuffer container) {
		KeyInfo info = new KeyInfo();
		info.pubKeyId = container.signPubKeyId != 0 ? container.signPubKeyId : container.exchPubKeyId;
		info.priKeyId = container.signPriKeyId != 0 ? container.signPriKeyId : container.exchPriKeyId;
		info.keyBits = container.signKeyBits != 0 ? container.signKeyBits : container.exchKeyBits;
		return info;
	}

	/**
	 * Selects 0xADF1, reads 76 bytes of file 1 and copies the 16 bytes at offset 5 to
	 * response.data. The buffer is filled with 0xFF first, so on failure the caller sees only
	 * 0xFF.
	 */
	public int LoadBankInfo(CardHandle hbdev, ApduResponse response) {
		int nRet = 0;
		Arrays.fill(response.data, (byte) -1);
		ApduResponse fileResponse = new ApduResponse();
		int ret = asp.readFileTag(hbdev, 0xADF1);
		if (ret != 0) {
			nRet = ret;
		} else {
			ret = asp.readFileChunked(hbdev, 1, 0, 76, fileResponse, false);
			if (ret != 0) {
				nRet = ret;
			} else {
				System.arraycopy(fileResponse.data, 5, response.data, 0, 16);
			}
		}
		return nRet;
	}

	/**
	 * A null or one-byte result from loadingCert reports 9.
	 */
	public void getdevCert(int certType) {
		byte bCertData[] = loadingCert(certType, true);
		if (bCertData == null || bCertData.length == 1) {

			mReurnResultInfterface.returnResult(9, "", "", "");
			return;
		}
		LogUtil.info("liuxm", "证书====" + HexUtil.bytesToHex(bCertData));
		LogUtil.verbose("bank_KX", "getCert() run end");

		// PEM framing is added when pemCertFormat is set. Base64.DEFAULT inserts a line break
		// every 76 characters.
		String strCert = DeviceFlags.pemCertFormat
				? "-----BEGIN CERTIFICATE-----\n" + Base64.encodeToString(bCertData, Base64.DEFAULT)
						+ "\n-----END CERTIFICATE-----"
				: Base64.encodeToString(bCertData, Base64.DEFAULT);
		if (this.certRetryTask != null) {
			this.certHandler.removeCallbacks(this.certRetryTask);
		}
		this.mReurnResultInfterface.returnResult(0, strCert, "", "");

	}

	/**
	 * Schedules certRetryTask 3 s ahead on the connect thread, and only when connected.
	 */
	public void getCert() {
		if (checkServiceState()) {
			certHandler.postDelayed(certRetryTask, 3000L);
		}
	}

	/**
	 * Reports the CN of the first record EnumContainers returns for certSrc. Every failure reports
	 * 9 and cancels cnTimeoutTask, either directly or through finishWithResult.
	 */
	public void getdevCertCN(int certSrc) {
		LogUtil.debug(TAG, "getdevCertCN() run");
		this.errorCode = 0;
		int nRet = 0;
		Message reMessage = new Message();
		nRet = LoadContainerList(hbdev);
		if (nRet != 0) {
			if (this.cnTimeoutTask != null)
				this.cnHandler.removeCallbacks(this.cnTimeoutTask);
			this.mReurnResultInfterface.returnResult(9, null, null, null);

			return;
		}
		int nContainerCount = GetContainerCount();
		LogUtil.debug(TAG, "nContainerCount =" + nContainerCount);
		if (nContainerCount == 0) {
			finishWithResult(9, "");
			return;
		}
		// 每个容器最多可拆分为两条记录
		ApduBuffer apduBuffer[] = new ApduBuffer[nContainerCount << 1];
		for (int i = 0; i < nContainerCount << 1; i++)
			apduBuffer[i] = new ApduBuffer();

		nContainerCount = EnumContainers(hbdev, apduBuffer, certSrc);
		if (nContainerCount == 0) {
			finishWithResult(9, "");
			return;
		}
		ApduResponse response =  new ApduResponse();
		nRet = ExportCertificate(hbdev, apduBuffer[0], response);
		if (nRet != 0) {
			finishWithResult(9, "");
			return;
		}
		// The first two bytes of the exported data are dropped before parsing, as loadingCert
		// does.
		byte bCert[] =  new byte[response.length - 2];
		System.arraycopy(response.data, 2, bCert, 0, bCert.length);
		ByteArrayInputStream objCerInput = new ByteArrayInputStream(bCert);
		try {
			X509Certificate objX509Certificate = X509Certificate
					.getInstance(objCerInput);
			this.subjectDn = objX509Certificate.getSubjectDN().getName()
					.toString();
		} catch (CertificateException e) {
			System.out.println(e.toString());
			finishWithResult(9, "");
			return;
		}
		String strCN = "";
		// Example: "CN=abc,OU=x" gives i = 0, j = 6 and strCN "abc".
		int i = this.subjectDn.indexOf("CN=");
		// The comma is searched after CN=; when CN is last, the value runs to the end.
		int j = i == -1 ? -1 : this.subjectDn.indexOf(",", i);
		LogUtil.debug(TAG, "getdevCertCN() i =" + i + "  j =" + j);
		if (i != -1)
			strCN = this.subjectDn.substring(i + 3, j == -1 ? this.subjectDn.length() : j);

		finishWithResult(0, strCN);
	}

	/**
	 * Uses loadingCert with the certType field, which starts at 2, meaning no filter. Any failure
	 * reports 6.
	 */
	public void getCN() {
        if(checkServiceState())
        {
            errorCode = 0;
            byte bCert[] = loadingCert(certType, true);
            if(bCert == null || bCert.length == 1)
            {
            	mReurnResultInfterface.returnResult(6, null, null, null);
                return;
            }
            ByteArrayInputStream objCerInput = new ByteArrayInputStream(bCert);
            try
            {
                X509Certificate objX509Certificate = X509Certificate.getInstance(objCerInput);
                subjectDn = objX509Certificate.getSubjectDN().getName().toString();
            }
            catch(CertificateException e)
            {
                System.out.println(e.toString());
                mReurnResultInfterface.returnResult(6, null, null, null);
                return;
            }
            String strCN = "";
            int i = subjectDn.indexOf("CN=");
            if(i != -1)
            {
                // 逗号位置相对于"CN="开始处
                int j = subjectDn.substring(i).indexOf(",");
                // j counts from the CN= position, so the end index is i + j. For
                // "O=Org,CN=abc,OU=x", i = 6 and j = 6, giving characters 9 to 11, "abc".
                if(j == -1)
                    strCN = subjectDn.substring(i + 3, subjectDn.length());
                else
                    strCN = subjectDn.substring(i + 3, i + j);
            }
            mReurnResultInfterface.returnResult(0, null, null, strCN);

        }
	}

	/**
	 * Same as getdevSN but gated by checkServiceState and without cancelling snTimeoutTask. Empty
	 * strings fill the unused slots.
	 */
	public void getSN() {
		 if(checkServiceState())
	        {
	            errorCode = 0;
	            if(hbdev.state != STATE_CONNECTED)
	            {
	            	mReurnResultInfterface.returnResult(1, "", "", "ZRB_DEVICE_FAILURE");

	            } else
	            {
	                int nRet = GetDeviceInfo(hbdev);
	                if(nRet == Integer.MIN_VALUE || nRet == -2147483633)
	                    nRet = 8;
	                if(nRet == 0x10000003)
	                    nRet = 5;
	                LogUtil.info("SN", (new StringBuilder("hbdev.szKeySerialNumber===")).append(hbdev.szKeySerialNumber).toString());
	                mReurnResultInfterface.returnResult(nRet, "", "", hbdev.szKeySerialNumber);
	            }
	        }

	}

	public int GetContainerCount() {
		return this.containerList.size();
	}

	/*
	 * 读取设备内证书
	 */
	public byte[] loadingCert(int certType, boolean fNeedOutData) {
		// Returns certificate bytes, null on most failures, or a one-byte array. It also fills
		// hbkeyinfo from the chosen record whenever at least one record survives EnumContainers.
		int nRet = 0;
		final byte bCert[] = new byte[1];
		LogUtil.debug(TAG, "getdevCert() enter");
		this.errorCode = 0;
		Message reMessage = new Message();
		nRet = LoadContainerList(hbdev);
		if (nRet != 0) {

			LogUtil.debug(TAG, "getdevCert() LoadContainerList(hbdev)) != 0");
			LogUtil.debug(TAG, "nRet====" + nRet);
			if (this.certRetryTask != null)
				this.certHandler.removeCallbacks(this.certRetryTask);

			// Load status 1 or 0x80000000 returns the array built from "1", which LoadInfoFromKey
			// maps to step 8; other failures return null.
			if ((nRet == 1) || (nRet == 0x80000000))
				return HexUtil.hexToBytes("1");

			return null;
		}
		int nContainerCount = GetContainerCount();
		LogUtil.debug(TAG, "nContainerCount =" + nContainerCount);
		if (nContainerCount > 0) {
			// Two entries per container for the split done by EnumContainers.
			ApduBuffer apduBuffer[] = new ApduBuffer[nContainerCount << 1];
			for (int i = 0; i < nContainerCount << 1; i++) {
				apduBuffer[i] = new ApduBuffer();
			}
			nContainerCount = EnumContainers(hbdev, apduBuffer,
					certType);
			if (nContainerCount == 0) {
				if (this.certRetryTask != null)
					this.certHandler.removeCallbacks(this.certRetryTask);
				return null;
			}

			int k = -1;
			int i = -1;
			ApduResponse response = new ApduResponse();

			// Record choice: the first record with signKeyBits 15 wins at once, otherwise the last
			// with exchKeyBits 15, otherwise record 0.
			for (int j = 0; j < nContainerCount; j++) {
				if (apduBuffer[j].signKeyBits == 15) {
					k = j;
					break;
				}
				if (apduBuffer[j].exchKeyBits == 15) {
					i = j;
				}
			}

			int j = 0;
			if (k != -1) {
				j = k;
			} else if (i == -1)
				j = 0;
			else {
				j = i;
			}

			// Sign ids are used when the record has a sign key size, otherwise exchange ids.
			if (apduBuffer[j].signKeyBits != 0) {
				hbkeyinfo.pubKeyId = apduBuffer[j].signPubKeyId;
				hbkeyinfo.priKeyId = apduBuffer[j].signPriKeyId;
				hbkeyinfo.keyBits = apduBuffer[j].signKeyBits;
			} else {
				hbkeyinfo.pubKeyId = apduBuffer[j].exchPubKeyId;
				hbkeyinfo.priKeyId = apduBuffer[j].exchPriKeyId;
				hbkeyinfo.keyBits = apduBuffer[j].exchKeyBits;
			}

			// The first two bytes of the exported data are dropped. When no data is wanted or the
			// export fails, the one-element zero array bCert is returned. getdevCert rejects it by
			// its length, while LoadInfoFromKey accepts it and sets certHex to the hex of one zero
			// byte.
			if (fNeedOutData
					&& (ExportCertificate(hbdev, apduBuffer[j],
							response) == 0x0)) {
				byte bCertData[] = new byte[response.length - 2];
				System.arraycopy(response.data, 2, bCertData, 0, bCertData.length);
				LogUtil.info("liuxm", "证书StrCert===" + HexUtil.bytesToHex(bCertData));
				return bCertData;
			}
			return bCert;
		}

		if (this.certRetryTask != null) {
			this.certHandler.removeCallbacks(this.certRetryTask);
		}
		return null;
	}

	/**
	 * Clears containerList first, so a failed read leaves it empty.
	 */
	public int LoadContainerList(CardHandle hbdev) {
		this.containerList.setSize(0);

		byte bAllFF[] = new byte[64];
		Arrays.fill(bAllFF, (byte) -1);// 证书文件全0xFF
		ApduResponse response = new ApduResponse();
		int nRet = asp.readFileTag(hbdev, 0xADF1);
		if (nRet != 0) {
			return nRet;
		}
		// Reads 0xE4 (228) bytes: three 76-byte records. Each record holds a 64-byte name; the
		// sign public, private and certificate ids; one skipped byte; a sign size code; the same
		// five for exchange; then two skipped bytes (64 + 5 + 5 + 2 = 76). Parsing stops at the
		// first all-0xFF name and keeps the records before it.
		nRet = asp.readFileChunked(hbdev, 2, 0, 0xE4, response, false);
		if (nRet == 0) {
			int uxOfs = 0;
			int i;
			for (i = 0; i < 3; i++, i = (byte) i) {
				byte container[] = new byte[64];
				System.arraycopy(response.data, uxOfs, container, 0, 64);

				if (Arrays.equals(container, bAllFF)) {
					return nRet;
				}
				ApduBuffer apduBuffer = new ApduBuffer();
				System.arraycopy(response.data, uxOfs, apduBuffer.name, 0, 64);
				uxOfs += 64;
				apduBuffer.index = (byte) i;
				apduBuffer.signPubKeyId = response.data[uxOfs++];
				apduBuffer.signPriKeyId = response.data[uxOfs++];
				apduBuffer.signCertId = response.data[uxOfs++];
				uxOfs++;

				// Size codes: 2 or 64 give 512, 3 or -128 give 1024, 96 gives 768, 4 gives 2048,
				// 15 stays 15, and anything else gives 0.
				switch (response.data[uxOfs++]) {
				case 2: // '\002'
				case 64: // '@'
					apduBuffer.signKeyBits = 512;
					break;

				case 3: // '\003'
				case -128: // '\200'
					apduBuffer.signKeyBits = 1024;
					break;

				case 96: // '`'
					apduBuffer.signKeyBits = 768;
					break;

				case 4: // '\004'
					apduBuffer.signKeyBits = 2048;
					break;

				case 15: // '\017'
					apduBuffer.signKeyBits = 15;
					break;

				default:
					apduBuffer.signKeyBits = 0;
					break;
				}
				apduBuffer.exchPubKeyId = response.data[uxOfs++];
				apduBuffer.exchPriKeyId = response.data[uxOfs++];
				apduBuffer.exchCertId = response.data[uxOfs++];
				uxOfs++;

				switch (response.data[uxOfs++]) {
				case 2: // '\002'
				case 64: // '@'
					apduBuffer.exchKeyBits = 512;
					break;

				case 3: // '\003'
				case -128: // '\200'
					apduBuffer.exchKeyBits = 1024;
					break;

				case 96: // '`'
					apduBuffer.exchKeyBits = 768;
					break;

				case 4: // '\004'
					apduBuffer.exchKeyBits = 2048;
					break;

				case 15: // '\017'
					apduBuffer.exchKeyBits = 15;
					break;

				default:
					apduBuffer.exchKeyBits = 0;
					break;
				}
				uxOfs += 2;
				containerList.addElement(apduBuffer);
			}

		}
		return nRet;

	}

	/**
	 * Uses signCertId when non-zero, else exchCertId. A device whose cardType is not 1 gives
	 * -2147479550, and an empty certificate gives -2147479036.
	 */
	public int ExportCertificate(CardHandle hbdev, ApduBuffer apduBuffer,
			ApduResponse response) {
		byte ubIndex = 0;
		boolean fIsPri = false;
		if (apduBuffer.signCertId != 0)
			fIsPri = true;
		else {
			fIsPri = false;
		}
		int m = 0;
		if (hbdev.cardType != 1) {
			m = -2147479550;
			return m;
		}

		if (!fIsPri) {
			ubIndex = apduBuffer.exchCertId;
		} else {
			ubIndex = apduBuffer.signCertId;
		}
		CertExportResult info = new CertExportResult();
		int s = asp.readHeader(hbdev, ubIndex, (byte) 1, info);
		if (s != 0) {
			m = s;
		} else if (info.certLength == 0) {
			m = -2147479036;
		} else {
			m = asp.readFileChunked(hbdev, ubIndex, 0, info.certLength, response, true);
		}
		return m;
	}

	/**
	 * Passing -1 keeps the previous hash and key types. The substring spans the whole text, and
	 * signTask is queued on signHandler, so signing runs later on the connect thread.
	 */
	public void signAsync(String strText, String strPin, int hashAlg,int signAlg) {
		if (checkServiceState()) {
			if (hashAlg != -1) {
				this.hashType = hashAlg;
			}
			if (signAlg != -1) {
				this.keyType = signAlg;
			}
			this.errorCode = 0;
			this.signContent = strText.substring(0, strText.length());
			mstrPin = strPin;
			this.signHandler.post(this.signTask);
		}
	}

	public boolean checkServiceState() {
		boolean flag = false;
		// A null or unconnected device reports 8 and returns
		// false.
		if (hbdev == null || hbdev.state != STATE_CONNECTED) {
			this.mReurnResultInfterface.returnResult(8, null,
					null, null);
		} else {
			// A connected device with keyImported set and featureFlag 1 gets presetKeyA written
			// again, and a successful write clears featureFlag. true is returned whatever the
			// write returned.
			if (DeviceFlags.keyImported && this.featureFlag == 1
					&& asp.writeLengthPrefixed(hbdev, DeviceFlags.presetKeyA,
							this.signResponse) == 0) {
				this.featureFlag = 0;
			}
			flag = true;
		}
		return flag;
	}

	/**
	 * Signs only when aborted is set or readByteSetting(60) returns 0; otherwise step 8 is set. A
	 * failed first call is mapped with category 6, and a resulting signFlag of 1 starts polling;
	 * success sets signFlag to 2, which skips it.
	 */
	public boolean signOnly() {
		LogUtil.debug(TAG, "BSP_DigestFinal  time =" + (System.currentTimeMillis() - this.startTimeMs));
		if ((DeviceFlags.aborted)	|| (asp.readByteSetting(hbdev, (byte) 60) == 0)) {
			LogUtil.debug("QZH", "signonly000  signflag=" + this.signFlag);
			int firstRet = asp.readFileWithLength(hbdev, hbkeyinfo.priKeyId, this.signResponse, hbkeyinfo.keyBits);

			boolean fsuccess = true;
			LogUtil.error("QZH", "signKey() nRet=" + firstRet);
			if (firstRet != 0) {
				message = resultHandler.obtainMessage();
				MessageCodeMapper.mapCodeToMessage(firstRet, 6, message);
				currentStepCode = message.what;
				signFlag = MessageCodeMapper.resultFlag;
				fsuccess = false;
			}
			if (fsuccess)
				signFlag = 2;
			LogUtil.debug("QZH", "signonly001  signflag=" + signFlag);
			int i = 0;
			int i1 = firstRet;
			// Polls every 500 ms; each result without high byte 0x6C is mapped with category 7 and
			// may end the loop.
			while (signFlag == 1) {
				try {
					Thread.sleep(500);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				i1 = asp.readFileWithLength(hbdev, hbkeyinfo.priKeyId,
						this.signResponse, hbkeyinfo.keyBits);
				if ((i1 & 0xFF00) != 0x6C00) {
					byte bBufRet[] = new byte[signResponse.length];
					HexUtil.copyBytes(bBufRet, signResponse.data, 0, 0, signResponse.length);
					message = resultHandler.obtainMessage();
					MessageCodeMapper.mapCodeToMessage(i1, 7, message);
					signFlag = MessageCodeMapper.resultFlag;
					currentStepCode = message.what;
				}

				// Step 13 is reported once, on the first poll, unless checked is set.
				if (!DeviceFlags.checked
						&& (currentStepCode == 13)
						&& (i == 0)) {
					returnResultCode(currentStepCode);
				}

				i++;
			}
			LogUtil.debug("QZH", "signonly002  signflag=" + signFlag);
			// Uses the last polled status; when no polling happened, i1 holds the first result.
			if (!(i1 == 0x9000 || i1 == 0))
				return false;

			LogUtil.verbose("QZH", "signlen="
					+ signResponse.length);

			// signResponse now holds the raw signature. It is reversed with getArray before Base64
			// unless keepSignatureOrder is set.
			this.signatureBytes = new byte[signResponse.length];
			System.arraycopy(signResponse.data, 0, this.signatureBytes, 0, this.signatureBytes.length);
			LogUtil.info(TAG, "没转Base64之前的签名数据：" + HexUtil.bytesToHex(this.signatureBytes));

			String szSignBase64 = "";
			if (!DeviceFlags.keepSignatureOrder)
				szSignBase64 = Base64.encodeToString(getArray(this.signatureBytes), Base64.DEFAULT);
			else {
				szSignBase64 = Base64.encodeToString(this.signatureBytes, Base64.DEFAULT);
			}

			// signContentHex encodes the message as GBK when authenticated and with the default
			// charset otherwise, for use in the packed signature.
			if (DeviceFlags.authenticated) {
				try {
					this.signContentHex = HexUtil.bytesToHex(this.signContent.getBytes("GBK"));
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			} else {
				this.signContentHex = HexUtil.bytesToHex(this.signContent.getBytes());
			}
			LogUtil.info(TAG, "报文数据szPaint===" + HexUtil.bytesToHex(this.signContent.getBytes()));
			if (DeviceFlags.packSignature) {
				LogUtil.info("haoyu", "signAlg======" + this.keyType);
				// An unset keyType is defaulted from keyBits: 15 gives the SM2 and SM3 values, 1
				// and 2; other sizes give RSA and SHA1, both 0.
				if (this.keyType == -1) {
					if (hbkeyinfo.keyBits == 15) {
						this.keyType = 1;
						this.hashType = 2;
					} else {
						this.keyType = 0;
						this.hashType = 0;
					}
				}
				// With packSignature on, signatureData is set only when pkcs7Signature is also on,
				// and szSignBase64 is not used on this path.
				if (DeviceFlags.pkcs7Signature) {
					this.signatureData = SignatureVerifier.verify(
							this.signContentHex, this.signatureBytes,
							this.certHex, 0, 0);
				}
			} else {
				// Without packing, signatureData is the Base64 text of the signature.
				this.signatureData = szSignBase64;
			}

			this.currentStepCode = 0;
			return true;
		} else {
			this.currentStepCode = 8;
			return false;
		}
	}

    @SuppressLint("NewApi")
	public void stopScanAll()
    {
        // Cancels classic discovery and removes its 10 s timeout task.
        btAdapter.cancelDiscovery();
        scanHandler.removeCallbacks(scanAllTimeoutTask);
    }

    /**
     * State 4 is set only after closeDevice returns. With rebondDevice, the bond receiver is
     * unregistered and, for deviceType 256, the bond to hbdev.macAddress is removed. Any exception
     * is caught and printed, and the steps after it are skipped.
     */
    public void disConnectBth() {
        try {
            asp.prefs.closeDevice(hbdev);
            hbdev.state = 4;
            if (DeviceFlags.rebondDevice) {
                appContext.unregisterReceiver(bondStateReceiver);
                if (hbdev.deviceType == 256) {
                    LogUtil.error(TAG, "断开连接之后去取消配对");
                    BluetoothDevice remoteDevice = btAdapter.getRemoteDevice(hbdev.macAddress);
                    BluetoothReflectUtil.removeBond(remoteDevice.getClass(), remoteDevice);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Subclass hook that turns a card status into a result code.
     */
    public abstract int errorCodeConvert(int nRet);

    /**
     * A null from loadingCert returns false and leaves currentStepCode alone, so signProcess
     * reports 9. The one-byte marker holding 1 sets 8, and anything else is stored as hex in
     * certHex.
     */
    public boolean LoadInfoFromKey(final int certSrcFlag, final boolean fLoadSignKey)
    {
        boolean flag = false;
            byte bCertData[] = loadingCert(certSrcFlag, fLoadSignKey);
            if(bCertData != null)
                if(bCertData.length == 1 && bCertData[0] == 1)
                {
                    currentStepCode = 8;
                } else
                {
                    certHex = HexUtil.bytesToHex(bCertData);
                    LogUtil.debug(TAG, (new StringBuilder("PriKeyID is ")).append((int) hbkeyinfo.priKeyId).toString());
                    flag = true;
                }
        return flag;
    }

    /*
     * 扫描蓝牙和Ble设备并连接
     */
    public void scanAllTypeDeviceAndConnect(Context scanContext, int scanTime, final String btDeviceName) {

		// isScanAll is set before scanning and stays set; only scanBleAndConnect reads it.
		this.isScanAll = true;
		scanAndConnect(scanContext, scanTime, btDeviceName);

	}

	/**
	 * deviceType indexes deviceArray, so it must be 0 or 1. hbdev is replaced even when initDevice
	 * fails.
	 */
	public boolean scanAllInit(int deviceType, String mac) {
		hbdev = this.deviceArray[deviceType];
		hbdev.macAddress = mac;
		return asp.prefs.initDevice(hbdev,
				appContext.getApplicationContext(), this.resultHandler);
	}

    /**
     * Receives the bank name text read in setUpBluetooth. false rejects the key with step 4.
     */
    public abstract boolean checkProjectID(String bankName);
    /**
     * Called first in initialize, before the adapter and handlers exist.
     */
    public abstract void setProjectParams();

	/**
	 * Stores the PIN statically, then queues verifyPinTask on the connect thread.
	 */
	public void verifyPassword(String password) {
		mstrPin = password;
		this.connectHandler.post(verifyPinTask);
	}


	public boolean verifypin(String mstrPin) {
		boolean flag = false;
		int iz = -1;
		KeyDeviceManager.mstrPin = mstrPin;
		ApduResponse response = new ApduResponse();
		// A fixed probe command is sent first. Only status word 24834 triggers the follow-up
		// command below.
		if (asp.sendText(hbdev, "0020000000",
				response) != 0) {
			this.currentStepCode = 8;
			return false;
		}
		if (response.sw == 24834) {
			ApduResponse bresp = new ApduResponse();
			String cmdRecountNum = "00C0" + HexUtil.intToHex(0, 2)
					+ HexUtil.intToHex(0, 2) + HexUtil.intToHex(2, 2);
			if (asp.sendText(hbdev, cmdRecountNum,
					bresp) != 0) {
				this.currentStepCode = 8;
				return false;
			}
			LogUtil.error("QZH", "response.data[1] =" + (int) bresp.data[1]);
			LogUtil.error("QZH", "response.data[0] =" + (int) bresp.data[0]);
			// iz is the high nibble of the second returned byte: 0x35 gives 3 and 0x0A gives 0. It
			// stays -1 when no follow-up was sent.
			iz = (0xff & bresp.data[1]) >> 4;
			LogUtil.error("QZH", "temp =" + iz);
		}

		int nRet = 0;
		// 0选择成功为4，否则为8
		int deviceType = asp.readFileTag(hbdev, 239) != 0 ? 4 : 8;

		// Branch order. finished passes key type 1, format 0, algorithm 3. verifyPinPlain passes
		// algorithm 8, so VerifyPIN sends the PIN text unencoded. Otherwise format 4 with
		// algorithm 1 is used when the 239 select returned non-zero, else format 8 with algorithm
		// 0. keyExported switches the key type from 1 to 0 in those last cases.
		if (DeviceFlags.finished) {
			nRet = VerifyPIN(hbdev, (byte) 1, (byte) 0, KeyDeviceManager.mstrPin, (byte) 0, (byte) 3);
		} else if (DeviceFlags.verifyPinPlain) {
			nRet = VerifyPIN(hbdev, (byte) 0, (byte) 0, KeyDeviceManager.mstrPin, (byte) 0, (byte) 8);
		} else if (deviceType == 4) {
			if (DeviceFlags.keyExported) {
				nRet = VerifyPIN(hbdev, (byte) 0, (byte) 0, KeyDeviceManager.mstrPin, (byte) 4, (byte) 1);
			} else {
				nRet = VerifyPIN(hbdev, (byte) 1, (byte) 0, KeyDeviceManager.mstrPin, (byte) 4, (byte) 1);
			}
		} else if (DeviceFlags.keyExported) {

			nRet = VerifyPIN(hbdev, (byte) 0, (byte) 0, KeyDeviceManager.mstrPin, (byte) 8, (byte) 0);

		} else {

			nRet = VerifyPIN(hbdev, (byte) 1, (byte) 0, KeyDeviceManager.mstrPin, (byte) 8, (byte) 0);

		}

		// A failure is mapped with category 1 into bVerifyFlag, remainingRetries and
		// currentStepCode; a bVerifyFlag of 1 makes signProcess poll.
		if (nRet != 0) {
			this.message = this.resultHandler.obtainMessage();
			MessageCodeMapper.mapCodeToMessage(nRet, 1, message);
			this.bVerifyFlag = MessageCodeMapper.resultFlag;
			if (this.message.obj != null)
				this.remainingRetries = ((Integer) this.message.obj).intValue();
			this.currentStepCode = this.message.what;
		} else if (!DeviceFlags.enabled && iz == 0) {
			this.currentStepCode = 15;
		} else {
			flag = true;
		}
		return flag;
	}



	/**
	 * Runs the same probe as verifypin but reports directly: 8 on a transport failure, 15 when iz
	 * is 0, and 0 otherwise, including when the status word is not 24834. It does not check the
	 * connection first.
	 */
	public void getDeviceInfo() {

		ApduResponse response = new ApduResponse();
		String apdu = "0020000000";
		if (asp.sendText(hbdev, apdu, response) != 0) {
			mReurnResultInfterface.returnResult(8, "", "", "");
			return;
		}

		if (response.sw == 24834) {
			ApduResponse bresp = new ApduResponse();

			String cmdRecountNum = "00C0" + HexUtil.intToHex(0, 2)
					+ HexUtil.intToHex(0, 2) + HexUtil.intToHex(2, 2);

			if (asp.sendText(hbdev, cmdRecountNum,
					bresp) != 0) {
				mReurnResultInfterface.returnResult(8, "", "", "");
				return;
			} else {
				LogUtil.error("QZH", "response.data[1] =" + (int) bresp.data[1]);
				LogUtil.error("QZH", "response.data[0] =" + (int) bresp.data[0]);
				int iz = (0xff & bresp.data[1]) >> 4;
				LogUtil.error("QZH", "temp =" + iz);
				if (iz == 0) {
					mReurnResultInfterface.returnResult(15, "", "", "");
					return;
				} else {
					mReurnResultInfterface.returnResult(0, "", "", "");
					return;
				}

			}
		}
		mReurnResultInfterface.returnResult(0, "", "", "");
	}
}
