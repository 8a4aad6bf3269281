/*
 * Connects to a card key over classic Bluetooth or BLE and drives it with APDUs sent through the
 * CardManager singleton: it opens a session, verifies the PIN, generates key pairs, stores
 * certificates and signs data. Request methods mostly store their inputs in fields and post a
 * Runnable to workHandler, so card traffic runs in order on the "connectDev" HandlerThread, and
 * beginSession reports a finished connection to mainHandler. Shared state is the static activeCard
 * (state 3 means connected), the reused response buffer, and activeFile, which records whether
 * preset key A or B was last sent. Key and certificate work reads four 76-byte container records
 * from card file 2 into certContainers, edits them in memory and writes them back through
 * updateCertIndex, while file 4 holds a counter that hands out new file ids. Subclasses supply
 * isAuthorized, which beginSession consults before it accepts a connection.
 */
package com.seltarix.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.model.KeyInfo;
import com.seltarix.asn1.DerUtil;
import com.seltarix.card.CardManager;
import com.seltarix.card.EmvCardReader;
import com.seltarix.card.Sha1Digest;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.messages.Messages;
import com.seltarix.model.CardSession;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public abstract class BluetoothCardConnector implements CardEventListener, StatusFlags {
    private static int secondMode;
    /**
     * Preference key for the cached device name; scanAndConnect compares the stored value with the
     * requested serial to decide between a fresh scan and a direct connect to the cached MAC.
     */
    private static String btDeviceNameKey = "BTDEVNAME";
    private static int firstMode;
    private static String transport = "BLE";
    /**
     * Command string sent through sendStringData at the start of doSign and readCertificate; a
     * non-zero result aborts either one with errorCode 8.
     */
    private static String appSelectApdu = "BDBBD0D0CDA8100200";

    /**
     * Dotted OID given to encodeOid when a DigestInfo is built; it is the MD5 algorithm
     * identifier.
     */
    private static String md5Oid = "1.2.840.113549.2.5";
    /**
     * Candidate private-key file ids for the "1024" algorithm, 0x10 to 0x19; generateKeys and
     * findFreeKeyId take the first one no matching container already records.
     */
    private static byte[] rsa1024Ids = {16, 17, 18, 19, 20, 21, 22, 23, 24, 25};
    private static String className;
    /**
     * Static, so one PIN value is shared by every instance; setPin, generateKeyPair and checkPin
     * write it, and doSign and the PIN checks read it.
     */
    private static String pin;

    /**
     * SM2 candidate ids, 0x24 to 0x2D, which continue after the 2048 table without overlap.
     */
    private static byte[] sm2Ids = {36, 37, 38, 39, 40, 41, 42, 43, 44, 45};
    private static int busyFlag;
    /**
     * Replaced with a fresh KeyInfo on every setup; signKey3 reads its fileId and fileLength, so
     * they need values before a signature is read.
     */
    private static KeyInfo signKeyInfo = null;
    private static String deviceTypeKey = "devicetype";
    private static int readyFlag = 1;
    private static int defaultState;
    /**
     * Static CardManager singleton bound during setup; every card command and the preference store
     * (SESSIONKEY, cached device values) go through it.
     */
    public static CardManager apduProvider;
    private static String fixedKeyId = "112233445581";
    /**
     * Candidate ids for "2048", 0x1A to 0x23, directly after the 1024 table.
     */
    private static byte[] rsa2048Ids = {26, 27, 28, 29, 30, 31, 32, 33, 34, 35};
    public static String logTag;
    private static String deviceMacKey = "DEVICEMAC";
    /**
     * Device handle in use, shared by all instances; state 3 marks a live connection, disconnect
     * sets 4 and a failed session setup sets 0. ensureDevice picks it from cardSlots when it is
     * null.
     */
    public static CardHandle activeCard = null;

    private BluetoothAdapter bluetoothAdapter;
    private String lastAppId;
    protected Context appContext;
    String deviceSn; // 通过BLE连接设备时，设备SN

    private Vector commandQueue;
    /**
     * Callback set by setCallback; doSign and readCertificate clear it on every exit path, so a
     * listener serves a single request.
     */
    public Messages listener;

    private int scanRetries;
    /**
     * EmvCardReader created during setup and handed out by getKeyManager.
     */
    private EmvCardReader keyManager;
    public ApduResponse response;
    private Sha1Digest cryptoDigest;

    /**
     * Single worker looper: posted tasks run one at a time in order, so APDU exchanges on the
     * shared response buffer do not overlap.
     */
    private HandlerThread workerThread = null;
    protected Handler workHandler = null;

    /**
     * Two handles filled by createDevices; ensureDevice takes index 0 for classic Bluetooth and
     * index 1 for BLE.
     */
    private CardHandle[] cardSlots = null;
    /**
     * Cleared just before ConnectThread starts in scanAndConnect, so each scan begins with an
     * empty list.
     */
    ArrayList scanResults = new ArrayList<>();
    private int pendingCount;
    private int pendingFlags;

    int connectType = 0;
    /**
     * Outcome of the last connect or PIN step: 0 success, 1 open failure, 4 session or
     * authorization failure, 8 transport failure, 15 blocked PIN, or the what of a message built
     * by MessageCodeMapper.
     */
    int connectState = 0;

    /**
     * Text given to setPin; doSign encodes it and streams it to the card in 64-byte chunks.
     */
    private String dataToHash = "";
    private Message pendingMessage = new Message();

    /**
     * 0 after preset key A was last accepted, 1 after preset key B; selectKeyFile, isCardReady and
     * startCertDownload compare against it so a key is only resent when the other one is active.
     */
    int activeFile = 0;
    /**
     * beginSession sends message 0 here once a connection is complete, and ensureDevice passes
     * this handler to initDevice.
     */
    Handler mainHandler = new ResultHandler(this);
    /**
     * Tasks bound to this instance and posted to workHandler; the removeCallbacks calls below only
     * cancel queued runs because they pass these same objects.
     */
    Runnable pollTask = new ReleaseRunnable(this);
    Runnable loginTask = new ResultCheckRunnable(this);
    private Runnable signTask = new SignRunnable(this);
    private Runnable readCertificateTask = new ReadCertificateRunnable(this);
    Runnable scanTimeoutTask = new StopRunnable(this);
    private Runnable refreshTask = new GetSnRunnable(this);
    Runnable connectTask = new DoRunnable(this);
    private Runnable certTask = new ReadRunnable(this);
    /**
     * "1024", "2048" or "SM2"; it picks the padding size, the key id table, the public key file
     * size and the container type code.
     */
    private String certAlgorithm = "";
    /**
     * Chooses which half of a container record is used: when set, the certificate, serialNumber
     * and commonName ids and the publicKeyData type code; otherwise verifyCode, signature,
     * deviceName and pairCode.
     */
    private boolean useAltSlot = false;
    /**
     * Working state of one key generation and certificate download; null, -1 and empty mean not
     * yet assigned, and generateKeyPair resets all of them before it starts.
     */
    private CardSession currentContainer = null;
    private int privateKeyId = -1;
    private int publicKeyId = -1;
    private String publicKeyHex = "";
    private int certFileId = -1;
    /**
     * The four records parsed from file 2, in card order; index 3 is the working container during
     * key generation.
     */
    private List certContainers = new ArrayList<>();

    String userId;
    String userSecret;
    private boolean scanning = false;
    /**
     * Rebuilt by createScanCallback; setScanning passes this same instance to both start and stop
     * so the stop call matches the running scan.
     */
    private BluetoothAdapter.LeScanCallback scanCallback;
    BluetoothDevice bluetoothDevice;
    private String deviceMac;

    /**
     * Result code for callers: 19 after a connection, 33 or 34 for session-key failures, 3, 8, 15
     * or 16 from doSign, and the raw transport status after queryCardStatus.
     */
    protected int errorCode;
    private int lastError;

    static {
        // firstMode and secondMode are given 1 and 2 here rather than at their declarations.
        firstMode = 1;
        secondMode = 2;
        className = BluetoothCardConnector.class.getName();
        // The tag is the class name in angle brackets, e.g.
        // "<com.seltarix.bluetooth.BluetoothCardConnector>".
        logTag = "<" + BluetoothCardConnector.class.getName() + ">";
    }

    /**
     * Performs no setup: workHandler, cardSlots and response stay null until initBluetooth runs.
     */
    public BluetoothCardConnector() {
    }

    /**
     * Enables Bluetooth if it is off, starts the worker thread, then binds the static CardManager;
     * cardSlots is allocated before createDevices so that call has an array of two slots to fill.
     */
    protected BluetoothCardConnector(Context appContext) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!this.bluetoothAdapter.isEnabled()) {
            this.bluetoothAdapter.enable();
        }
        this.appContext = appContext;
        this.workerThread = new HandlerThread("connectDev");
        this.workerThread.start();
        this.workHandler = new Handler(this.workerThread.getLooper());
        this.cardSlots = new CardHandle[2];
        signKeyInfo = new KeyInfo();
        this.response = new ApduResponse();
        LogUtil.verbose(BluetoothCardConnector.logTag, "DemoBank_Key new ApduServiceProvider");
        apduProvider = CardManager.getInstance();
        this.keyManager = new EmvCardReader(0);
        new Sha1Digest();
        new Vector<>(3);
        apduProvider.preferences.createDevices(this.cardSlots);
    }

    /**
     * Reads the two-byte counter at offset 0 of file 4, writes it back increased by one, and
     * returns the old value as a new file id, creating that file with room for dataLength bytes
     * when selecting it yields 0x6A82. Example: counter 00 2A reads as 42, "00" + "2b" = "002b" is
     * written back, and 42 is returned. Any failing step or exception returns -1; a counter write
     * already made stays in place.
     */
    private int allocateFileId(int dataLength) {
        int result = -1;
        try {
            if (apduProvider.readWithChunks(BluetoothCardConnector.activeCard, 4, 0, 2, response, false) != 0) {
                return result;
            }
            final byte[] fileIdBytes = new byte[2];
            System.arraycopy(BluetoothCardConnector.this.response.data, 0, fileIdBytes, 0, fileIdBytes.length);
            final String fileIdHex = HexUtil.toHex(fileIdBytes);
            final int fileIdValue = Integer.parseInt(fileIdHex, 16);
            // The "00" prefix keeps the written value at four hex digits, two bytes, while the
            // incremented value has two hex digits.
            final String nextFileId = "00" + Integer.toHexString(fileIdValue + 1);
            if (apduProvider.writeFileData(BluetoothCardConnector.activeCard, 4, 0, HexUtil.hexToBytes(nextFileId)) != 0) {
                return result;
            }
            int status = apduProvider.selectFileById(BluetoothCardConnector.activeCard, fileIdValue);
            if (status != 0) {
                // 27266 (0x6A82): file not found, create it
                if (status != 27266) {
                    return result;
                }
                if (apduProvider.sendFixedFrame(BluetoothCardConnector.activeCard, 0, fileIdValue, dataLength, 240, 241, fileIdValue, 0, 255) != 0) {
                    return result;
                }
            }
            // The pre-increment value is returned, so after a success the counter points past the
            // id just handed out.
            result = fileIdValue;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sends update through verifyPinByType and returns 0 when the status is 0, 27904 (0x6D00) or
     * 36864 (0x9000), otherwise the status itself. Only status 0 saves the value under SESSIONKEY;
     * 27904 empties that preference and returns 0 at once, so beginSession carries on with no
     * stored session key.
     */
    private int storeSessionKey(Context context, CardHandle reader, String update, Byte action) {
        int result = 0;
        int status = apduProvider.verifyPinByType(reader, update, action);
        if (status == 0) {
            apduProvider.savePreference(context, "SESSIONKEY", update);
        } else if (status == 27904) {
            apduProvider.savePreference(context, "SESSIONKEY", "");
            return result;
        }
        if (status != 36864) {
            result = status;
        }
        return result;
    }

    /**
     * Reads 304 bytes of file 2 and splits them into four 76-byte CardSession records in card
     * order. Returns the read status, or -1 at the first record whose isValid is false; the list
     * is cleared on entry, and records parsed before a bad one stay in it.
     */
    private int loadCertContainers(CardHandle reader) {
        this.certContainers.clear();
        final ApduResponse cardResponse = new ApduResponse();
        final int status = apduProvider.readWithChunks(reader, 2, 0, 304, cardResponse, false);
        if (status != 0) {
            return status;
        }
        // 4 × 76 = 304, so the four copies exactly cover the bytes read.
        final byte[] containerBuffer = new byte[76];
        int position = 0;
        for (int i = 0; i < 4; ++i) {
            System.arraycopy(cardResponse.data, position, containerBuffer, 0, containerBuffer.length);
            final CardSession certContainer = new CardSession(containerBuffer);
            if (!certContainer.isValid()) {
                LogUtil.error(logTag, "证书容器解析失败");
                return -1;
            }
            this.certContainers.add(certContainer);
            position += 76;
        }
        return status;
    }

    /**
     * Formats the PIN by a4 and a5 and returns sendSecureCommand's status. a5 of 8 sends the text
     * as given; a4 of 4 sends the first half of the CryptoHelper encoding; any other non-zero a4
     * sends the full encoding; a4 0 with a5 2 sends a digest; every other case sends the full
     * encoding.
     */
    private int verifyPin(CardHandle cardHandle, byte type, byte p2, final String pinString, byte a4, byte a5) {
        final CryptoHelper matchingCards = new CryptoHelper();
        int status = 0;
        if (a5 == 8) {
            status = apduProvider.sendSecureCommand(cardHandle, type, p2, pinString, a4, a5);
        } else {
            final String encodedPin = matchingCards.encode(pinString);
            if (a4 != 0) {
                if (a4 == 4) {
                    final String truncatedPin = encodedPin.substring(0, encodedPin.length() / 2);
                    status = apduProvider.sendSecureCommand(cardHandle, type, p2, truncatedPin, a4, a5);
                } else {
                    status = apduProvider.sendSecureCommand(cardHandle, type, p2, encodedPin, a4, a5);
                }
            } else if (a5 == 2) {
                Log.e(logTag, "用户输入的PIN码 strPin = ******");
                // The PIN digits are read as hex: a six-digit PIN plus ten F characters is 16 hex
                // digits, so hexToBytes yields 8 bytes to hash, and the first 32 hex digits of the
                // digest, 16 bytes, are sent.
                final String padded = pinString + "FFFFFFFFFF";
                final Sha1Digest myECCEncrypt = new Sha1Digest();
                final byte[] paddedBytes = HexUtil.hexToBytes(padded);
                final String digestHex = myECCEncrypt.digestHex(paddedBytes);
                final String digestString = digestHex.substring(0, 32);
                status = apduProvider.sendSecureCommand(cardHandle, type, p2, digestString, a4, a5);
            } else {
                status = apduProvider.sendSecureCommand(cardHandle, type, p2, encodedPin, a4, a5);
            }
        }
        return status;
    }

    /**
     * Opens the reader at readerIndex and passes openDevice's status through; 0 means the device
     * opened.
     */
    static int activateCard(final CardHandle cardHandle, final int readerIndex) {
        int result = 0;
        final int status = apduProvider.preferences.openDevice(cardHandle, readerIndex);
        if (status != 0) {
            result = status;
        }
        return result;
    }

    /**
     * Fills the caller's buffer with 0xFF, reads file 44529 (0xADF1), then 76 bytes of file 1, and
     * copies bytes 5 to 20 of that record into the first 16 bytes of cardResponse.data. A failing
     * step returns its status and the 0xFF fill stays in the buffer.
     */
    private static int readCardId(final CardHandle cardHandle, final ApduResponse cardResponse) {
        int result = 0;
        Arrays.fill(cardResponse.data, (byte) -1);
        final ApduResponse bankResponse = new ApduResponse();
        int status = apduProvider.readFileAndHandle(cardHandle, 44529, bankResponse);
        if (status != 0) {
            result = status;
        } else {
            status = apduProvider.readWithChunks(cardHandle, 1, 0, 76, bankResponse, false);
            if (status != 0) {
                result = status;
            } else {
                final byte[] bankIdBytes = bankResponse.data;
                System.arraycopy(bankResponse.data, 5, cardResponse.data, 0, 16);
            }
        }
        return result;
    }

    /**
     * Passes the text and readerIndex to sendLogged on activeCard; beginSession uses it for two
     * lines after a successful authorization.
     */
    private static int storeDeviceId(final String deviceId, final int readerIndex) {
        return apduProvider.sendLogged(BluetoothCardConnector.activeCard, deviceId, readerIndex);
    }

    /**
     * Drops a live connection when a different non-empty MAC is requested, stores the target, and
     * posts connectTask unless activeCard is already in state 3. activeCard needs to be non-null
     * here, since its state is read without a null check once the first test is past.
     */
    void setConnectTarget(final int connectType, final String deviceMac) {
        if (activeCard != null && activeCard.state == 3 && !TextUtils.isEmpty(deviceMac) && !this.deviceMac.equals(deviceMac)) {
            disconnect();
        }
        this.deviceMac = deviceMac;
        this.connectType = connectType;
        // state 3: already connected
        if (activeCard.state != 3) {
            activeCard.macAddress = this.deviceMac;
            this.workHandler.post(this.connectTask);
        }
    }

    /**
     * Runs the same steps as the Context constructor for an instance made with the no-argument
     * one; each call starts another worker thread and replaces workHandler.
     */
    private void initBluetooth(final Context appContext) {
        this.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!this.bluetoothAdapter.isEnabled()) {
            this.bluetoothAdapter.enable();
        }
        this.appContext = appContext;
        this.workerThread = new HandlerThread("connectDev");
        this.workerThread.start();
        this.workHandler = new Handler(this.workerThread.getLooper());
        this.cardSlots = new CardHandle[2];
        signKeyInfo = new KeyInfo();
        this.response = new ApduResponse();
        LogUtil.verbose(BluetoothCardConnector.logTag, "DemoBank_Key new ApduServiceProvider");
        apduProvider = CardManager.getInstance();
        this.keyManager = new EmvCardReader(0);
        new Sha1Digest();
        new Vector<>(3);
        apduProvider.preferences.createDevices(this.cardSlots);
    }

    /**
     * Needs the BLE system feature; otherwise nothing happens. It records the requested serial and
     * connect type, then, when an adapter exists and no connection is live, either connects
     * straight to the cached MAC or starts ConnectThread to scan.
     */
    private void scanAndConnect(final Context appContext, final int connectType, final String deviceSn) {
        if (appContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
            createScanCallback();
            LogUtil.debug(BluetoothCardConnector.logTag, "BLEScanAndConnect DeviceSN=====" + deviceSn);
            LogUtil.debug(BluetoothCardConnector.logTag, "BLEScanAndConnect sBtDeviceSN=====" + this.deviceSn);
            // A request for another serial while connected drops the current link first, so the
            // new device is not served over the old one.
            if (!TextUtils.isEmpty(this.deviceSn) && !deviceSn.equals(this.deviceSn) && activeCard != null && activeCard.state == 3) {
                disconnect();
            }
            this.deviceSn = deviceSn;
            this.connectType = connectType;
            this.appContext = appContext;
            if (this.bluetoothAdapter == null) {
                // no adapter available
            } else if (activeCard != null && activeCard.state == 3) {
                // already connected
            } else {
                final String deviceType = apduProvider.getPreference(appContext, BluetoothCardConnector.deviceTypeKey);
                final String deviceName = apduProvider.getPreference(appContext, BluetoothCardConnector.btDeviceNameKey);
                final String deviceMac = apduProvider.getPreference(appContext, BluetoothCardConnector.deviceMacKey);
                LogUtil.info("DeviceInfo", "deviceName========" + deviceName);
                LogUtil.info("DeviceInfo", "deviceType=========" + deviceType);
                LogUtil.info("DeviceInfo", "deviceMac========" + deviceMac);
                // A scan is needed when any cached value is empty or the cached name differs from
                // the requested serial; otherwise the cached MAC is used directly.
                if (TextUtils.isEmpty(deviceMac) || TextUtils.isEmpty(deviceType) || TextUtils.isEmpty(deviceName) || !deviceName.equals(deviceSn)) {
                    final Thread lastScanThread = new ConnectThread(BluetoothCardConnector.this);
                    BluetoothCardConnector.this.scanResults.clear();
                    lastScanThread.start();
                }
                else {
                    // Same steps as setConnectTarget, applied to the cached MAC.
                    if (activeCard != null && activeCard.state == 3 && !TextUtils.isEmpty(deviceMac) && !BluetoothCardConnector.this.deviceMac.equals(deviceMac)) {
                        BluetoothCardConnector.this.disconnect();
                    }
                    BluetoothCardConnector.this.deviceMac = deviceMac;
                    BluetoothCardConnector.this.connectType = connectType;
                    // state 3: already connected
                    if (activeCard.state != 3) {
                        activeCard.macAddress = BluetoothCardConnector.this.deviceMac;
                        BluetoothCardConnector.this.workHandler.post(BluetoothCardConnector.this.connectTask);
                    }
                }
            }
        }
    }

    private void setCallback(Messages listener) {
        this.listener = listener;
    }

    /**
     * Static bridge that runs beginSession on the given instance.
     */
    static void access$3900(final BluetoothCardConnector bluetoothCardConnector, final CardHandle reader, final int readerIndex) {
        bluetoothCardConnector.beginSession(reader, readerIndex);
    }

    /**
     * Stores the PIN in the static pin and the text to sign, then posts signTask; when isCardReady
     * is false the request is dropped with no error set.
     */
    private void setPin(String pinCode, String data) {
        if (isCardReady()) {
            BluetoothCardConnector.pin = pinCode;
            this.dataToHash = data;
            this.workHandler.post(this.signTask);
        }
    }

    /**
     * Posts loginTask only when the card is ready and both userId and userSecret are non-empty;
     * the values are stored in fields first.
     */
    private void login(String userId, String userSecret) {
        if (isCardReady()) {
            this.userId = userId;
            this.userSecret = userSecret;
            if (this.userId != null && this.userId.length() != 0 && this.userSecret != null && this.userSecret.length() != 0) {
                this.workHandler.post(this.loginTask);
            }
        }
    }

    /**
     * isCardReady is called for its side effect of switching back to preset key A; its result is
     * ignored, so certTask is posted whether or not a connection is live.
     */
    private void prepareCertificate(String algorithm, boolean useAltSlot, String downloadUrl) {
        isCardReady();
        this.certAlgorithm = algorithm;
        this.useAltSlot = useAltSlot;
        this.workHandler.post(this.certTask);
    }

    /**
     * Builds the padded DigestInfo block (the same string buildSignPayload returns), reads
     * signatureLen bytes of keyFileId, checks the file state, sends 80C0013C00, then passes the
     * block to writeIdentifiedData with privateKeyId and a 1024 or 2048 key size. Returns true
     * after logging the returned bytes as hex; false at the first failing step or on any
     * exception.
     */
    private boolean signPayload(final String oidStr, final String hashHex, final int keyFileId, final int signatureLen) {
        boolean flag = false;
        try {
            byte[] oidBytes = null;
            if (oidStr != null) {
                oidBytes = DerUtil.wrapTlv(48, DerUtil.concat(DerUtil.wrapTlv(6, DerUtil.encodeOid(oidStr)), DerUtil.NULL_BYTES));
            }
            LogUtil.debug(BluetoothCardConnector.logTag, HexUtil.toHex(oidBytes));
            final byte[] hashBytes = HexUtil.hexToBytes(hashHex);
            final byte[] derHashBytes = DerUtil.wrapTlv(4, hashBytes);
            final byte[] combinedBytes = DerUtil.concat(oidBytes, derHashBytes);
            // The leading 00 ends the FF padding and 30 is the DER SEQUENCE tag, followed by one
            // length byte that covers the algorithm sequence plus the octet string.
            final String derHex = "0030" + HexUtil.toHex(combinedBytes.length, 2) + HexUtil.toHex(combinedBytes);
            byte[] paddingContent;
            // With md5Oid and a 16-byte hash the contents are 14 + 18 = 32 bytes, so 93 + 3 + 32 =
            // 128 bytes for a 1024-bit key and 221 + 3 + 32 = 256 for 2048; a hash of another size
            // changes the total.
            if (this.certAlgorithm.equals("1024")) {
                paddingContent = new byte[93];
            } else {
                paddingContent = new byte[221];
            }
            // 00 01 followed by FF bytes is the PKCS#1 v1.5 block type 1 layout used for
            // signatures.
            paddingContent[0] = 0;
            paddingContent[1] = 1;
            for (int i = 2; i < paddingContent.length; ++i) {
                paddingContent[i] = -1;
            }
            String paddingHex = HexUtil.toHex(paddingContent);
            String command = paddingHex + derHex;
            // Every later command reuses response, so the key-file bytes read here are overwritten
            // before the signature step.
            if (apduProvider.readWithChunks(activeCard, keyFileId, 0, signatureLen, this.response, false) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "ASP_MD5SignKey error");
                return false;
            }
            else if (!this.checkFileSafe()) {
                LogUtil.debug(BluetoothCardConnector.logTag, "checkFileSafe error");
                return false;
            } else if (apduProvider.transceive1(activeCard, "80C0013C00", this.response) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "80C0013C00 error");
                return false;
            }
            int keyBit;
            if (this.certAlgorithm.equals("1024")) {
                keyBit = 1024;
            } else {
                keyBit = 2048;
            }
            if (apduProvider.writeIdentifiedData(activeCard, this.privateKeyId, this.response, keyBit, command) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "ASP_MD5SignKey error");
                return false;
            }
            final String hexData = HexUtil.toHex(this.response.data);
            // Two hex digits per byte: length << 1 trims the hex of the whole buffer to the bytes
            // actually returned, e.g. 128 bytes give 256 characters.
            final String signData = hexData.substring(0, this.response.length << 1);
            LogUtil.debug(BluetoothCardConnector.logTag, "signResult=========" + signData);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return flag;
        }
    }

    /**
     * Maps a transport status to text: 1 gives "overtime", -2147457280 (0x80006700) "Length
     * error", Integer.MIN_VALUE "Decode error", 2 "No SD Card", any other non-zero status null,
     * and 0 returns message unchanged.
     */
    private static String errorMessage(int status, String message) {
        String result = null;
        if (status == 2) {
            result = "No SD Card";
        }
        if (status == 1) {
            message = "overtime";
        } else if (status == -2147457280) {
            message = "Length error";
        } else if (status == Integer.MIN_VALUE) {
            message = "Decode error";
        } else if (status != 0) {
            message = result;
        }
        return message;
    }

    /**
     * Sends command, stores its transport status in errorCode and returns "status;outLength;sw",
     * plus ";text" when there is text. sw is given in hex only when the status is 0; otherwise the
     * word null appears. Example: status 0, outLength 2 and sw 0x9000 give "0;2;9000;" followed by
     * the data as text, while status 3 gives three fields ending in ";null".
     */
    private String queryCardStatus(final String command) {
        String statusWordHex = null;
        final ApduResponse cardResponse = new ApduResponse();
        int sw1Sw2 = apduProvider.transceive1(activeCard, command, cardResponse);
        this.errorCode = sw1Sw2;
        final String statusText = Integer.toString(sw1Sw2);
        final String resultCodeText = Integer.toString(cardResponse.outLength);
        // Only the returned length is copied, so the text leaves out bytes left in the buffer by
        // earlier commands.
        final byte[] array = new byte[cardResponse.length];
        System.arraycopy(cardResponse.data, 0, array, 0, cardResponse.length);
        String dataText = HexUtil.toText(array);
        String noCardText = null;
        if (sw1Sw2 == 2) {
            noCardText = "No SD Card";
        }
        if (sw1Sw2 == 1) {
            dataText = "overtime";
        } else if (sw1Sw2 == -2147457280) {
            dataText = "Length error";
        } else if (sw1Sw2 == Integer.MIN_VALUE) {
            dataText = "Decode error";
        } else if (sw1Sw2 != 0) {
            dataText = noCardText;
        }
        if (sw1Sw2 == 0) {
            statusWordHex = Integer.toString(cardResponse.sw, 16);
        }
        if (dataText == null) {
            return statusText + ";" + resultCodeText + ";" + statusWordHex;
        }
        return statusText + ";" + resultCodeText + ";" + statusWordHex + ";" + dataText;
    }

    /**
     * Returns the padded DigestInfo hex string that signPayload builds, without any card traffic;
     * certAlgorithm "1024" gives the 128-byte form and any other value the 256-byte form.
     */
    private String buildSignPayload(String oidStr, String hashHex) {
        byte[] oidBytes = null;
        if (oidStr != null) {
            oidBytes = DerUtil.wrapTlv(48, DerUtil.concat(DerUtil.wrapTlv(6, DerUtil.encodeOid(oidStr)), DerUtil.NULL_BYTES));
        }
        LogUtil.debug(BluetoothCardConnector.logTag, HexUtil.toHex(oidBytes));
        final byte[] hashBytes = HexUtil.hexToBytes(hashHex);
        final byte[] derHashBytes = DerUtil.wrapTlv(4, hashBytes);
        final byte[] combinedBytes = DerUtil.concat(oidBytes, derHashBytes);
        final String derHex = "0030" + HexUtil.toHex(combinedBytes.length, 2) + HexUtil.toHex(combinedBytes);
        byte[] array;
        if (this.certAlgorithm.equals("1024")) {
            array = new byte[93];
        } else {
            array = new byte[221];
        }
        array[0] = 0;
        array[1] = 1;
        for (int i = 2; i < array.length; ++i) {
            array[i] = -1;
        }
        String paddingHex = HexUtil.toHex(array);
        String payload = paddingHex + derHex;
        return payload;
    }

    /**
     * Opens the reader; when DeviceFlags.busy is set it then stores a random session key, reads
     * the card id and asks isAuthorized before it marks the reader connected (state 3, errorCode
     * 19, connectState 0) and sends message 0 to mainHandler. Without busy it sends preset key A
     * when DeviceFlags.keyImported is set and marks the reader connected directly. Failures set
     * connectState 1 or 4 and call disconnect.
     */
    private void beginSession(CardHandle reader, final int readerIndex) {
        // The session key from an earlier connection is cleared first, so it does not carry into
        // this one.
        apduProvider.savePreference(this.appContext, "SESSIONKEY", "");
        LogUtil.debug(BluetoothCardConnector.logTag, "SET UP BT");
        final ApduResponse bankIdResponse = new ApduResponse();
        reader.connection = null;
        int status = apduProvider.preferences.openDevice(reader, readerIndex);
        if (status != 0) {
            if (this.connectTask != null) {
                this.workHandler.removeCallbacks(this.connectTask);
            }
            this.connectState = 1;
            disconnect();
        } else if (DeviceFlags.busy) {
            // The 16 random bytes are sent as the session key after a 500 ms pause;
            // DeviceFlags.aborted selects action 1 instead of 0.
            String random = HexUtil.toText(HexUtil.randomBytes(16));
            try {
                HandlerThread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            if (DeviceFlags.aborted) {
                status = storeSessionKey(appContext, reader, random, (byte) 1);
            } else {
                status = storeSessionKey(appContext, reader, random, (byte) 0);
            }
            if (status != 0) {
                // storeSessionKey status 1 gives errorCode 33 and any other failure gives 34; both
                // then tear the connection down the same way.
                if (status == 1) {
                    this.errorCode = 33;
                    reader.state = 0;
                    if (this.connectTask != null) {
                        this.workHandler.removeCallbacks(this.connectTask);
                    }
                    this.connectState = 4;
                    disconnect();
                } else {
                    this.errorCode = 34;
                    reader.state = 0;
                    if (this.connectTask != null) {
                        this.workHandler.removeCallbacks(this.connectTask);
                    }
                    this.connectState = 4;
                    disconnect();
                }
            } else {
                LogUtil.debug(BluetoothCardConnector.logTag, "------strSession = ******");
                // Same steps as readCardId: 0xFF fill, file 44529, then bytes 5 to 20 of the
                // 76-byte record from file 1.
                Arrays.fill(bankIdResponse.data, (byte) -1);
                final ApduResponse bankIdDetails = new ApduResponse();
                status = apduProvider.readFileAndHandle(reader, 44529, bankIdDetails);
                if (status == 0) {
                    status = apduProvider.readWithChunks(reader, 1, 0, 76, bankIdDetails, false);
                    if (status == 0) {
                        final byte[] bankNameBytes = bankIdDetails.data;
                        System.arraycopy(bankIdDetails.data, 5, bankIdResponse.data, 0, 16);
                        status = 0;
                    }
                }
                if (status != 0) {
                    reader.state = 0;
                    this.connectState = 4;
                    disconnect();
                } else {
                    LogUtil.info("bankNameStr", "bankNameStr=====" + new String(bankIdResponse.data));
                    // isAuthorized is the subclass's decision once the card id has been read;
                    // false ends the connection with connectState 4.
                    if (this.isAuthorized()) {
                        // With DeviceFlags.locked two text lines go out through storeDeviceId 500
                        // ms apart, the second naming the phone's Build.MANUFACTURER and
                        // Build.PRODUCT; their results are not checked.
                        if (DeviceFlags.locked) {
                            storeDeviceId("连接成功", 1);
                            try {
                                Thread.sleep(500L);
                            } catch (InterruptedException e2) {
                                e2.printStackTrace();
                            }
                            storeDeviceId("连接设备：" + Build.MANUFACTURER + "-" + Build.PRODUCT, 2);
                        }
                        reader.state = 3;
                        this.errorCode = 19;
                        // Removes any queued connectTask run now that the reader is connected.
                        if (this.connectTask != null) {
                            this.workHandler.removeCallbacks(this.connectTask);
                        }
                        this.connectState = 0;
                        this.mainHandler.sendEmptyMessage(0);
                    } else {
                        reader.state = 0;
                        this.connectState = 4;
                        disconnect();
                    }
                }
            }
        } else {
            // This path checks neither a session key nor the card id; activeFile becomes 0 only if
            // preset key A is accepted, and the reader is marked connected either way.
            if (DeviceFlags.keyImported && apduProvider.sendStringData(reader, DeviceFlags.presetKeyA, response) == 0) {
                this.activeFile = 0;
            }
            reader.state = 3;
            this.errorCode = 19;
            if (this.connectTask != null) {
                this.workHandler.removeCallbacks(this.connectTask);
            }
            this.connectState = 0;
            this.mainHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Sends preset key A for keyIndex 0 or preset key B for any other value, only when activeFile
     * differs, and records the new activeFile on success. Returns true when nothing had to be
     * sent; a rejected key returns false and leaves activeFile unchanged.
     */
    private boolean selectKeyFile(final int keyIndex) {
        boolean result = true;
        if (this.activeFile != keyIndex) {
            if (keyIndex == 0) {
                if (apduProvider.sendStringData(activeCard, DeviceFlags.presetKeyA, this.response) == 0) {
                    this.activeFile = 0;
                } else {
                    result = false;
                }
            } else if (apduProvider.sendStringData(activeCard, DeviceFlags.presetKeyB, this.response) == 0) {
                this.activeFile = 1;
            } else {
                result = false;
            }
        }
        return result;
    }

    /**
     * Chooses and initializes activeCard only when it is null: slot 0 needs the classic Bluetooth
     * feature, slot 1 the BLE feature plus a new scan callback. Returns true when activeCard was
     * already set or initDevice succeeds.
     */
    private boolean ensureDevice(boolean useBluetooth) {
        final boolean result = false;
        if (activeCard == null) {
            if (useBluetooth) {
                activeCard = this.cardSlots[0];
                if (!this.appContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth")) {
                    return result;
                }
            } else {
                activeCard = this.cardSlots[1];
                if (!this.appContext.getPackageManager().hasSystemFeature("android.hardware.bluetooth_le")) {
                    return result;
                }
                createScanCallback();
            }
            if (!apduProvider.preferences.initDevice(activeCard, this.appContext.getApplicationContext(), this.mainHandler)) {
                return result;
            }
        }
        return true;
    }

    /**
     * Closes activeCard and marks it state 4; any exception, including a NullPointerException when
     * activeCard or apduProvider is null, is swallowed, so callers get no failure signal.
     */
    public static void disconnect() {
        try {
            apduProvider.preferences.closeDevice(activeCard);
            activeCard.state = 4;
        } catch (Exception e) {}
    }

    /**
     * Prefixes certData with its byte length as four hex digits, allocates a file of the total
     * size, writes it, records the file id in currentContainer and rewrites the container index;
     * for "1024" it then calls readFileSegment on privateKeyId with -1 and publicKeyId. Expects
     * currentContainer, privateKeyId and publicKeyId from generateKeyPair. Example: 1200 hex
     * characters are 600 bytes, the prefix is "0258", and 602 bytes are allocated.
     */
    private boolean writeCertificate(String certData) {
        boolean result = false;
        try {
            certData = HexUtil.toHex(certData.length() / 2, 4) + certData;
            apduProvider.sendLogged(BluetoothCardConnector.activeCard, "下载证书中...", 2);
            this.certFileId = this.allocateFileId(certData.length() / 2);
            if (this.certFileId == -1) {
                LogUtil.debug(BluetoothCardConnector.logTag, "read4FileAndUpdate certFileId error");
                return result;
            } else if (apduProvider.selectFileById(BluetoothCardConnector.activeCard, this.certFileId) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "Select certFile error");
                return result;
            }
            LogUtil.debug(BluetoothCardConnector.logTag, "certStr=====" + certData);
            if (apduProvider.writeFileData(BluetoothCardConnector.activeCard, this.certFileId, 0, HexUtil.hexToBytes(certData)) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "writeCertFile error");
                return result;
            }
            // useAltSlot decides whether the id goes into commonName or deviceName, the same
            // fields chooseContainer later parses as certificate file ids.
            if (this.useAltSlot) {
                this.currentContainer.commonName = Integer.toHexString(this.certFileId);
            } else {
                this.currentContainer.deviceName = Integer.toHexString(this.certFileId);
            }
            this.currentContainer.applyResult(this.useAltSlot, this.certAlgorithm);
            final boolean success = this.updateCertIndex();
            if (!success) {
                LogUtil.debug(BluetoothCardConnector.logTag, "upData2File error");
                return result;
            }
            else {
                if (this.certAlgorithm.equals("1024")) {
                    int status = apduProvider.readFileSegment(BluetoothCardConnector.activeCard, this.privateKeyId, 0, -1, this.response, this.publicKeyId);
                    if (status != 0) {
                        LogUtil.debug(BluetoothCardConnector.logTag, "upData privatekey attribute error");
                        return result;
                    }
                }
            }
            return success;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Resets the working key state, verifies the PIN, reloads the four containers and, using the
     * fourth as the working container, writes the index, checks the file state, generates keys and
     * writes the index again with the new key ids. Returns true only when that last index write
     * succeeds; PIN failures leave their code in connectState.
     */
    private boolean generateKeyPair(String keyAlgorithm, String who) {
        boolean result = false;
        this.currentContainer = null;
        this.privateKeyId = -1;
        this.publicKeyId = -1;
        this.publicKeyHex = "";
        this.certFileId = -1;
        this.errorCode = 0;
        BluetoothCardConnector.pin = who;
        final ApduResponse verifyReponse = new ApduResponse();
        boolean pinVerified = false;
        // 1. 校验pin
        do
        {
            // 0020000000 is a VERIFY header with no PIN data; when the card answers with status
            // 0x6102, a two-byte GET RESPONSE (00C0000002) follows.
            int verifyResult = apduProvider.transceive1(BluetoothCardConnector.activeCard, "0020000000", verifyReponse);
            if (verifyResult != 0)
            {
                this.connectState = 8;
                break;
            }

            if(verifyReponse.sw == 0x6102) {
                ApduResponse response2 = new ApduResponse();
                String command = "00C0" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2);
                verifyResult = apduProvider.transceive1(BluetoothCardConnector.activeCard, command, response2);
                if(verifyResult != 0) {
                    this.connectState = 8;
                    break;
                }

                LogUtil.error("CardDebug","response.data[1] ="+response2.data[1]);
                LogUtil.error("CardDebug","response.data[0] ="+response2.data[0]);

                // Upper four bits of the second returned byte, e.g. 0x35 gives 3 and 0x05 gives 0;
                // 0 with DeviceFlags.enabled off stops with connectState 15.
                int temp = (response2.data[1] & 0xff) >> 4;

                LogUtil.error("CardDebug","temp ="+temp);

                if(!DeviceFlags.enabled && temp == 0){
                    //被封锁
                    this.connectState = 15;
                    break;
                }

            }

            // Whether file 239 (0xEF) can be read picks the PIN format: readable means 8,
            // otherwise 4.
            int assistant = apduProvider.readFileAndHandle(BluetoothCardConnector.activeCard, 239, verifyReponse);
            int verifyCard = (assistant == 0) ? 8 : 4;

            int verifyStatus = 0;
            // DeviceFlags.finished overrides both formats with type 1, a4 0 and a5 3, which
            // verifyPin sends as the full encoding. Format 4 sends half the encoding and format 8
            // the full one; DeviceFlags.keyExported selects type 0 instead of 1.
            if (DeviceFlags.finished) {
                verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 0, (byte) 3);
            } else if (verifyCard == 4) {
                if (DeviceFlags.keyExported) {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 0, (byte) 0, BluetoothCardConnector.pin, (byte) 4, (byte) 1);
                } else {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 4, (byte) 1);
                }
            } else if (verifyCard == 8) {
                if (DeviceFlags.keyExported) {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 0, (byte) 0, BluetoothCardConnector.pin, (byte) 8, (byte) 0);
                } else {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 8, (byte) 0);
                }
            }
            if (verifyStatus != 0) {
                // MessageCodeMapper category 1 turns the card status into a message, and that
                // message's what becomes connectState.
                this.pendingMessage = this.mainHandler.obtainMessage();
                MessageCodeMapper.mapCodeToMessage(verifyStatus, 1, this.pendingMessage);
                this.connectState = this.pendingMessage.what;
                break;
            }
            pinVerified = true;
        } while (false);
        if (!pinVerified) {
            LogUtil.debug(BluetoothCardConnector.logTag, "校验pin失败");
        } else if (this.loadCertContainers(BluetoothCardConnector.activeCard) != 0) {
            LogUtil.debug(BluetoothCardConnector.logTag, "解析证书容器失败");
        } else {
            // Index 3 is the working container; one already marked ready is refused, and it has to
            // pass isVerified before keys are made.
            this.currentContainer = (CardSession) this.certContainers.get(3);
            if (this.currentContainer.ready) {
                LogUtil.debug(BluetoothCardConnector.logTag, "证书容器4,有问题");
            } else if (!this.currentContainer.isVerified()) {
                LogUtil.debug(BluetoothCardConnector.logTag, "downloadContainer init error");
            } else if (this.updateCertIndex() && this.checkFileSafe() && this.generateKeys(keyAlgorithm)) {
                // Key ids are stored as hex strings in the half chosen by useAltSlot, the same
                // fields chooseContainer reads back.
                if (this.useAltSlot) {
                    this.currentContainer.certificate = HexUtil.intToHexString(this.privateKeyId);
                    this.currentContainer.serialNumber = HexUtil.intToHexString(this.publicKeyId);
                }
                else {
                    this.currentContainer.verifyCode = HexUtil.intToHexString(this.privateKeyId);
                    this.currentContainer.signature = HexUtil.intToHexString(this.publicKeyId);
                }
                if (this.updateCertIndex()) {
                    apduProvider.sendLogged(BluetoothCardConnector.activeCard, "密钥生成成功", 2);
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Builds the DER AlgorithmIdentifier SEQUENCE (tag 48 = 0x30) holding the OID (tag 6) and
     * NULL_BYTES, or returns null for a null OID; signPayload and buildSignPayload build the same
     * bytes inline.
     */
    private static byte[] encodeSequence(final String oidStr) {
        byte[] result = null;
        if (oidStr != null) {
            result = DerUtil.wrapTlv(48, DerUtil.concat(DerUtil.wrapTlv(6, DerUtil.encodeOid(oidStr)), DerUtil.NULL_BYTES));
        }
        return result;
    }

    /**
     * Static bridge to logEncodedBanner.
     */
    static void access$4300(final BluetoothCardConnector bluetoothCardConnector) {
        logEncodedBanner();
    }

    /**
     * Picks the first free private-key id for keyAlgorithm, allocates a public-key file of 140,
     * 263 or 65 bytes, selects the private-key file and runs readFileSegment with an
     * algorithm-specific index and attribute. For "1024" the public key comes back in response and
     * is written into the new file; for the others it is read back from that file. Leaves
     * privateKeyId, publicKeyId and publicKeyHex set, and returns false at the first failure or
     * exception.
     */
    private boolean generateKeys(final String keyAlgorithm) {
        boolean result = false;
        try {
            int keyIndex = 3;
            apduProvider.sendLogged(BluetoothCardConnector.activeCard, "生成密钥对中...", 2);
            final List<String> usedKeyList = new ArrayList<String>();
            byte[] array = new byte[10];
            switch (keyAlgorithm) {
                case "1024": {
                    // A container uses an id only if it is ready and carries this algorithm's
                    // flag; its certificate id counts when publicKeyData holds the type code, and
                    // its verifyCode id when pairCode does. The codes are "80" for 1024, "04" for
                    // 2048 and "15" for SM2.
                    for (CardSession cardSession : (List<CardSession>) this.certContainers) {
                        if (cardSession.ready) {
                            if (!cardSession.paired) {
                                continue;
                            }
                            if (cardSession.publicKeyData.equals("80")) {
                                usedKeyList.add(cardSession.certificate);
                            }
                            if (!cardSession.pairCode.equals("80")) {
                                continue;
                            }
                            usedKeyList.add(cardSession.verifyCode);
                        }
                    }
                    System.arraycopy(BluetoothCardConnector.rsa1024Ids, 0, array, 0, array.length);
                    break;
                }
                case "2048": {
                    for (final CardSession cardSession : (List<CardSession>) this.certContainers) {
                        if (cardSession.ready) {
                            if (!cardSession.verified) {
                                continue;
                            }
                            if (cardSession.publicKeyData.equals("04")) {
                                usedKeyList.add(cardSession.certificate);
                            }
                            if (!cardSession.pairCode.equals("04")) {
                                continue;
                            }
                            usedKeyList.add(cardSession.verifyCode);
                        }
                    }
                    System.arraycopy(BluetoothCardConnector.rsa2048Ids, 0, array, 0, array.length);
                    break;
                }
                case "SM2": {
                    for (final CardSession cardSession : (List<CardSession>) this.certContainers) {
                        if (cardSession.ready) {
                            if (!cardSession.locked) {
                                continue;
                            }
                            if (cardSession.publicKeyData.equals("15")) {
                                usedKeyList.add(cardSession.certificate);
                            }
                            if (!cardSession.pairCode.equals("15")) {
                                continue;
                            }
                            usedKeyList.add(cardSession.verifyCode);
                        }
                    }
                    System.arraycopy(BluetoothCardConnector.sm2Ids, 0, array, 0, array.length);
                    break;
                }
            }
            byte freeKeyId = -1;
            // Ids are compared as two hex digits, e.g. for "1024" with "10" and "11" in use, 0x12
            // (18) is chosen.
            for (int i = 0; i < array.length; ++i) {
                if (!usedKeyList.contains(HexUtil.toHex(array[i], 2))) {
                    freeKeyId = array[i];
                    break;
                }
            }
            this.privateKeyId = freeKeyId;
            if (this.privateKeyId == -1) {
                LogUtil.debug(BluetoothCardConnector.logTag, "getAbleUsePrivateId error");
                return result;
            }
            int publicKeySize;
            if ("1024".equals(keyAlgorithm)) {
                publicKeySize = 140;
            } else if ("2048".equals(keyAlgorithm)) {
                publicKeySize = 263;
            } else {
                publicKeySize = 65;
            }
            this.publicKeyId = this.allocateFileId(publicKeySize);
            if (this.publicKeyId == -1) {
                LogUtil.debug(BluetoothCardConnector.logTag, "read4FileAndUpdate error");
                return result;
            }
            else if (apduProvider.selectFileById(BluetoothCardConnector.activeCard, this.privateKeyId) != 0) {
                return result;
            }
            // keyIndex stays 3 except for "1024", which uses 1 with attribute 128; "2048" uses
            // attribute 0 and SM2 uses 131.
            int keyAttr;
            if ("1024".equals(keyAlgorithm)) {
                keyIndex = 1;
                keyAttr = 128;
            } else if ("2048".equals(keyAlgorithm)) {
                keyAttr = 0;
            } else {
                keyAttr = 131;
            }
            int genStatus = apduProvider.readFileSegment(BluetoothCardConnector.activeCard, this.privateKeyId, keyIndex, keyAttr, this.response, this.publicKeyId);
            if (genStatus != 0) {
                return result;
            }

            // keyIndex 1 marks the "1024" path, where response already holds the public key.
            if (keyIndex == 1) {
                final String hexData = HexUtil.toHex(this.response.data);
                this.publicKeyHex = hexData.substring(0, this.response.length << 1);
                LogUtil.debug(BluetoothCardConnector.logTag, this.publicKeyHex);
            } else {
                final int readPubKeyResult = apduProvider.readWithChunks(BluetoothCardConnector.activeCard, this.publicKeyId, 0, publicKeySize, BluetoothCardConnector.this.response, false);
                if (readPubKeyResult != 0) {
                    LogUtil.debug(BluetoothCardConnector.logTag, "read publicKeyId file error");
                    return result;
                }

                final String pubKeyHex = HexUtil.toHex(this.response.data);
                this.publicKeyHex = pubKeyHex.substring(0, this.response.length << 1);
                LogUtil.debug(BluetoothCardConnector.logTag, this.publicKeyHex);
            }

            if (keyIndex == 1 && apduProvider.writeFileData(BluetoothCardConnector.activeCard, this.publicKeyId, 0, HexUtil.hexToBytes(this.publicKeyHex)) != 0) {
                LogUtil.debug(BluetoothCardConnector.logTag, "update publicKeyId file error");
                return result;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Same id selection as the start of generateKeys, with no card traffic: returns the first id
     * in the algorithm's table that no matching ready container uses, or -1 when all ten are
     * taken.
     */
    private int findFreeKeyId(final String keyAlgorithm) {
        final List<String> usedIds = new ArrayList<String>();
        byte[] keyIds = new byte[10];
        switch (keyAlgorithm) {
            case "1024": {
                for (CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.ready) {
                        if (!cardSession.paired) {
                            continue;
                        }
                        if (cardSession.publicKeyData.equals("80")) {
                            usedIds.add(cardSession.certificate);
                        }
                        if (!cardSession.pairCode.equals("80")) {
                            continue;
                        }
                        usedIds.add(cardSession.verifyCode);
                    }
                }
                System.arraycopy(BluetoothCardConnector.rsa1024Ids, 0, keyIds, 0, keyIds.length);
                break;
            }
            case "2048": {
                for (final CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.ready) {
                        if (!cardSession.verified) {
                            continue;
                        }
                        if (cardSession.publicKeyData.equals("04")) {
                            usedIds.add(cardSession.certificate);
                        }
                        if (!cardSession.pairCode.equals("04")) {
                            continue;
                        }
                        usedIds.add(cardSession.verifyCode);
                    }
                }
                System.arraycopy(BluetoothCardConnector.rsa2048Ids, 0, keyIds, 0, keyIds.length);
                break;
            }
            case "SM2": {
                for (final CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.ready) {
                        if (!cardSession.locked) {
                            continue;
                        }
                        if (cardSession.publicKeyData.equals("15")) {
                            usedIds.add(cardSession.certificate);
                        }
                        if (!cardSession.pairCode.equals("15")) {
                            continue;
                        }
                        usedIds.add(cardSession.verifyCode);
                    }
                }
                System.arraycopy(BluetoothCardConnector.sm2Ids, 0, keyIds, 0, keyIds.length);
                break;
            }
        }
        byte selectedKeyId = -1;
        for (int i = 0; i < keyIds.length; ++i) {
            if (!usedIds.contains(HexUtil.toHex(keyIds[i], 2))) {
                selectedKeyId = keyIds[i];
                break;
            }
        }
        return selectedKeyId;
    }

    /**
     * Posts pollTask after 5 s, only while the card is ready and CardManager reports a connection.
     */
    void scheduleRetry() {
        if (isCardReady()) {
            if (apduProvider.isConnected()) {
                this.workHandler.postDelayed(this.pollTask, 5000L);
            }
        }
    }

    /**
     * Static accessor for the stored BluetoothDevice.
     */
    static BluetoothDevice access$4500(final BluetoothCardConnector bluetoothCardConnector) {
        return bluetoothCardConnector.bluetoothDevice;
    }

    /**
     * Reads signKeyInfo.fileLength bytes from signKeyInfo.fileId into the shared response, where
     * doSign picks the signature up; on failure MessageCodeMapper category 6 turns the status into
     * connectState and false is returned.
     */
    private boolean signKey3() {
        final int signRet = BluetoothCardConnector.apduProvider.readIdentifiedData(BluetoothCardConnector.activeCard, BluetoothCardConnector.signKeyInfo.fileId, BluetoothCardConnector.this.response, BluetoothCardConnector.signKeyInfo.fileLength);
        LogUtil.error("CardDebug", "signKey() nRet=" + signRet);
        if (signRet != 0) {
            BluetoothCardConnector.this.pendingMessage = BluetoothCardConnector.this.mainHandler.obtainMessage();
            MessageCodeMapper.mapCodeToMessage(signRet, 6, BluetoothCardConnector.this.pendingMessage);
            BluetoothCardConnector.this.connectState = BluetoothCardConnector.this.pendingMessage.what;
            return false;
        }
        return true;
    }

    /**
     * Runs the PIN check of generateKeyPair on its own: stores enterPin in the static pin, then
     * runs the VERIFY probe, the blocked check and the format choice, returning true only when
     * verifyPin returns 0.
     */
    private boolean checkPin(final String enterPin) {
        boolean result = false;
        BluetoothCardConnector.pin = enterPin;
        final ApduResponse response = new ApduResponse();
        do {
            int returnCode = apduProvider.transceive1(BluetoothCardConnector.activeCard, "0020000000", response);
            if (returnCode != 0) {
                this.connectState = 8;
                break;
            }
            if (response.sw == 0x6102) {
                ApduResponse response2 = new ApduResponse();
                String command = "00C0" + HexUtil.toHex(0, 2) + HexUtil.toHex(0, 2) + HexUtil.toHex(2, 2);
                returnCode = apduProvider.transceive1(BluetoothCardConnector.activeCard, command, response2);
                if (returnCode != 0) {
                    this.connectState = 8;
                    break;
                }

                LogUtil.error("CardDebug", "response.data[1] =" + response2.data[1]);
                LogUtil.error("CardDebug", "response.data[0] =" + response2.data[0]);

                int temp = (response2.data[1] & 0xff) >> 4;

                LogUtil.error("CardDebug", "temp =" + temp);

                if (!DeviceFlags.enabled && temp == 0) {
                    //被封锁
                    this.connectState = 15;
                    break;
                }
            }
            int assistant = apduProvider.readFileAndHandle(BluetoothCardConnector.activeCard, 239, response);
            int verifyCard = (assistant == 0) ? 8 : 4;

            int verifyStatus = 0;
            if (DeviceFlags.finished) {
                verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 0, (byte) 3);
            } else if (verifyCard == 4) {
                if (DeviceFlags.keyExported) {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 0, (byte) 0, BluetoothCardConnector.pin, (byte) 4, (byte) 1);
                } else {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 4, (byte) 1);
                }
            } else if (verifyCard == 8) {
                if (DeviceFlags.keyExported) {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 0, (byte) 0, BluetoothCardConnector.pin, (byte) 8, (byte) 0);
                } else {
                    verifyStatus = this.verifyPin(BluetoothCardConnector.activeCard, (byte) 1, (byte) 0, BluetoothCardConnector.pin, (byte) 8, (byte) 0);
                }
            }
            if (verifyStatus != 0) {
                this.pendingMessage = this.mainHandler.obtainMessage();
                MessageCodeMapper.mapCodeToMessage(verifyStatus, 1, this.pendingMessage);
                this.connectState = this.pendingMessage.what;
                break;
            }
            result = true;
        } while (false);
        return result;
    }

    /**
     * Static accessor for the instance's EmvCardReader.
     */
    private static EmvCardReader getKeyManager(final BluetoothCardConnector bluetoothCardConnector) {
        return bluetoothCardConnector.keyManager;
    }

    /**
     * The certificate read runs after 3 s, only while the card is ready.
     */
    private void scheduleReadCertificate() {
        if (isCardReady()) {
            BluetoothCardConnector.this.workHandler.postDelayed(BluetoothCardConnector.this.readCertificateTask, 3000L);
        }
    }

    /**
     * Switches to preset key B when key A was last active, then starts EmvDataThread with the
     * whole payload and its last '#'-separated part as the container id. "a#b#2" gives "2", a
     * payload with no '#' is its own id, and split drops a trailing empty part, so "a#b#" gives
     * "b".
     */
    private void startCertDownload(final String certPayload) {
        CardManager.setReader(activeCard);
        if (this.activeFile == 0 && apduProvider.sendStringData(activeCard, DeviceFlags.presetKeyB, this.response) == 0) {
            this.activeFile = 1;
        }
        final String[] parts = certPayload.split("#");
        final String containerId = parts[parts.length - 1];
        final EmvDataThread downloadThread = new EmvDataThread(this, certPayload, containerId);
        downloadThread.start();
    }

    /**
     * Posts refreshTask only while the card is ready.
     */
    private void scheduleRefresh() {
        if (isCardReady()) {
            this.workHandler.post(this.refreshTask);
        }
    }

    /**
     * A new callback replaces the old one, so a scan started with the previous callback is no
     * longer the one setScanning(false) stops.
     */
    private void createScanCallback() {
        this.scanCallback = new ConnectorScanCallback(this);
    }

    /**
     * Logs the text hexToText produces from a fixed hex string.
     */
    private static void logEncodedBanner() {
        LogUtil.debug(BluetoothCardConnector.logTag, HexUtil.hexToText("38656563376533632D313864612D343864662D383465612D646464666334313162356632"));
    }

    /**
     * Finds where the working container's keys and certificate go: an existing container of the
     * same algorithm and slot, whose three file ids are each passed to selectFileByTag with flag
     * 1, or else the first of containers 0 to 2 that is not ready or has a free slot. The chosen
     * record receives currentContainer through applySession, currentContainer is closed, and the
     * index is rewritten; false when no record fits or a step fails.
     */
    private boolean chooseContainer() {
        final String certAlgorithm = this.certAlgorithm;
        int algorithmIndex = -1;
        // The cases are the hashCode values of "2048", "1024" and "SM2"; the equals test in each
        // case guards against another string with the same hash.
        switch (certAlgorithm.hashCode()) {
            default: {
                break;
            }
            case 1537346: {
                algorithmIndex = (certAlgorithm.equals("2048") ? 1 : -1);
                break;
            }
            case 1507489: {
                algorithmIndex = (certAlgorithm.equals("1024") ? 0 : -1);
                break;
            }
            case 82200: {
                algorithmIndex = (certAlgorithm.equals("SM2") ? 2 : -1);
                break;
            }
        }
        CardSession selectedContainer = null;
        switch (algorithmIndex) {
            default: {
                selectedContainer = null;
                break;
            }
            case 0: {
                // The inner break only leaves the loop; the case's own break then ends the switch.
                for (CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.paired) {
                        if (this.useAltSlot) {
                            if ("80".equals(cardSession.publicKeyData)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                        else {
                            if ("80".equals(cardSession.pairCode)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 1: {
                for (CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.verified) {
                        if (this.useAltSlot) {
                            if ("04".equals(cardSession.publicKeyData)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                        else {
                            if ("04".equals(cardSession.pairCode)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                for (CardSession cardSession : (List<CardSession>) this.certContainers) {
                    if (cardSession.locked) {
                        if (this.useAltSlot) {
                            if ("15".equals(cardSession.publicKeyData)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                        else {
                            if ("15".equals(cardSession.pairCode)) {
                                selectedContainer = cardSession;
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
        if (selectedContainer == null) {
            for (int i = 0; i < 3; ++i) {
                final CardSession cardSession2 = (CardSession) this.certContainers.get(i);
                // A container is free if it is not ready, or if its slot is unused: isConnected is
                // checked for the alternate slot and isPaired otherwise.
                if (!cardSession2.ready || (this.useAltSlot ? !cardSession2.isConnected() : !cardSession2.isPaired())) {
                    selectedContainer = cardSession2;
                    break;
                }
            }
            if (selectedContainer == null) {
                return false;
            }
            selectedContainer.applySession(this.useAltSlot, this.currentContainer);
            this.currentContainer.close();
        }
        else {
            int privateKeyFileId;
            int publicKeyFileId;
            int certificateFileId;
            if (this.useAltSlot) {
                // Stored ids are hex strings, e.g. "1a" parses to 26.
                privateKeyFileId = Integer.parseInt(selectedContainer.certificate, 16);
                publicKeyFileId = Integer.parseInt(selectedContainer.serialNumber, 16);
                certificateFileId = Integer.parseInt(selectedContainer.commonName, 16);
            }
            else {
                privateKeyFileId = Integer.parseInt(selectedContainer.verifyCode, 16);
                publicKeyFileId = Integer.parseInt(selectedContainer.signature, 16);
                certificateFileId = Integer.parseInt(selectedContainer.deviceName, 16);
            }
            if (apduProvider.selectFileByTag(BluetoothCardConnector.activeCard, privateKeyFileId, (byte)1) != 0) {
                return false;
            }
            if (apduProvider.selectFileByTag(BluetoothCardConnector.activeCard, publicKeyFileId, (byte)1) != 0) {
                return false;
            }
            if (apduProvider.selectFileByTag(BluetoothCardConnector.activeCard, certificateFileId, (byte)1) != 0) {
                return false;
            }
            selectedContainer.applySession(this.useAltSlot, this.currentContainer);
            this.currentContainer.close();
        }
        return this.updateCertIndex();
    }

    /**
     * Sends 8034030001 and needs a zero transport status, status word 36864 (0x9000) and a first
     * data byte of 01; anything else, or an exception, returns false.
     */
    private boolean checkFileSafe() {
        boolean result = false;
        boolean success = true;
        try {
            if (apduProvider.transceive1(BluetoothCardConnector.activeCard, "8034030001", BluetoothCardConnector.this.response) != 0 || BluetoothCardConnector.this.response.sw != 36864) {
                LogUtil.debug(BluetoothCardConnector.logTag, "lookfile error");
                return result;
            }
            final String status = HexUtil.toHex(BluetoothCardConnector.this.response.data);
            if (!status.substring(0, 2).equals("01")) {
                return result;
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Writes the joined container strings to file 2 at offset 0, the file loadCertContainers
     * parses, so what is written here is what the next load reads; empty content or a failed write
     * returns false.
     */
    private boolean updateCertIndex() {
        boolean result = false;
        boolean success = true;
        try {
            final String fileContent = joinContainers();
            if (TextUtils.isEmpty(fileContent)) {
                LogUtil.debug(BluetoothCardConnector.logTag, "montageFileInfo  error");
                return result;
            }
            else {
                if (apduProvider.writeFileData(BluetoothCardConnector.activeCard, 2, 0, HexUtil.hexToBytes(fileContent)) != 0) {
                    LogUtil.debug(BluetoothCardConnector.logTag, "update 0002 file error");
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        return success;
    }

    /**
     * Concatenates toString of every container in list order; an exception yields an empty string,
     * which updateCertIndex treats as a failure.
     */
    private String joinContainers() {
        String result;
        try {
            result = "";
            for (final CardSession cardSession : (List<CardSession>) this.certContainers) {
                result = result + cardSession.toString();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * True when activeCard is null or connected (state 3); before returning true it switches back
     * to preset key A if key B was last active. Other states return false with no card traffic.
     */
    private boolean isCardReady() {
        boolean result = false;
        if (activeCard == null || activeCard.state == 3) {
            if (activeFile == 1 && apduProvider.sendStringData(activeCard, DeviceFlags.presetKeyA, response) == 0) {
                activeFile = 0;
            }
            result = true;
        }
        return result;
    }

    /**
     * Selects the application, requires card type 2 (type 1 gives errorCode 15, others 8),
     * verifies the PIN in digest form, checks readiness, streams dataToHash to the card and reads
     * the signature through signKey3. Every exit clears listener and removes queued signTask runs;
     * failures set errorCode 8, 3 or 16.
     */
    protected final void doSign() {
        final ApduResponse cardResponse = this.response;
        this.errorCode = 0;
        if (apduProvider.sendStringData(activeCard, appSelectApdu, cardResponse) != 0) {
            this.errorCode = 8;
            this.listener = null;
            if (this.signTask != null) {
                this.workHandler.removeCallbacks(this.signTask);
            }
            return;
        }
        int verifyType = apduProvider.readCardType(activeCard, cardResponse);
        if (verifyType == 1) {
            this.errorCode = 15;
            this.listener = null;
            if (this.signTask != null) {
                this.workHandler.removeCallbacks(this.signTask);
            }
            return;
        }
        if (verifyType != 2) {
            this.errorCode = 8;
            this.listener = null;
            if (this.signTask != null) {
                this.workHandler.removeCallbacks(this.signTask);
            }
            return;
        }

        final int verifyPinCode = this.verifyPin(activeCard, (byte) 1, (byte) 0, pin, (byte) 0, (byte) 2);
        if (verifyPinCode != 0) {
            this.errorCode = 3;
            this.listener = null;
            if (this.signTask != null) {
                this.workHandler.removeCallbacks(this.signTask);
            }
        } else {
            if (apduProvider.checkReady(activeCard) != 0) {
                this.errorCode = 8;
                this.listener = null;
                if (this.signTask != null) {
                    this.workHandler.removeCallbacks(this.signTask);
                }
                return;
            }
            byte[] dataToSign = null;
            // DeviceFlags.authenticated encodes the text as GBK; DeviceFlags.ready then overrides
            // that with the platform default charset.
            if (DeviceFlags.authenticated) {
                try {
                    dataToSign = this.dataToHash.getBytes("GBK");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            if (DeviceFlags.ready) {
                dataToSign = this.dataToHash.getBytes();
            }
            LogUtil.debug(BluetoothCardConnector.logTag, "进行HASH计算的数据  = " + HexUtil.toHex(dataToSign));
            LogUtil.debug(BluetoothCardConnector.logTag, "进行HASH计算的数据的长度  = " + HexUtil.toHex(dataToSign).length());
            // Full 64-byte chunks go through writeDataChunk and the remainder through
            // writeDataWithResponse. Example: 150 bytes send full chunks at offsets 0 and 64, then
            // 22 bytes from offset 128; 128 bytes send two chunks and a final call with length 0.
            final byte[] buffer = new byte[64];
            for (int i = 0; i < dataToSign.length / 64; ++i) {
                Arrays.fill(buffer, (byte) 0);
                // i << 6 is i × 64, the chunk's start offset.
                HexUtil.copyBytes(buffer, dataToSign, 0, i << 6, 64);
                final int writeResult = apduProvider.writeDataChunk(activeCard, (byte) 0, buffer, 64);
                if (writeResult != 0) {
                    this.errorCode = 16;
                    this.listener = null;
                    if (this.signTask != null) {
                        this.workHandler.removeCallbacks(this.signTask);
                    }
                    return;
                }
            }
            // The buffer is zeroed so bytes past the remainder are 0 rather than data left from
            // the last full chunk.
            Arrays.fill(buffer, (byte) 0);
            if (dataToSign.length % 64 != 0) {
                HexUtil.copyBytes(buffer, dataToSign, 0, dataToSign.length / 64 << 6, dataToSign.length % 64);
            }
            final int writeResult2 = apduProvider.writeDataWithResponse(activeCard, (byte) 0, buffer, dataToSign.length % 64, cardResponse);
            if (writeResult2 != 0) {
                this.errorCode = 16;
                this.listener = null;
                if (this.signTask != null) {
                    this.workHandler.removeCallbacks(this.signTask);
                }
                return;
            }
            // signKey3 leaves the signature in cardResponse, which is the same object as response;
            // here it is only logged.
            if (this.signKey3()) {
                Log.e(BluetoothCardConnector.logTag, "数据签名计算signKey() 的errorCode = " + this.errorCode);
                Log.e(BluetoothCardConnector.logTag, "signKey() errorCode=" + this.errorCode);
                if (this.errorCode == 0) {
                    Log.v(BluetoothCardConnector.logTag, "signlen=" + cardResponse.length);
                    Log.v(BluetoothCardConnector.logTag, "retData.data signstr=" + HexUtil.toHex(cardResponse.data, cardResponse.length));
                    final String resultData = HexUtil.toHex(cardResponse.data, cardResponse.length);
                    Log.e(BluetoothCardConnector.logTag, "数字签名  （signDataResult） = " + resultData);
                }
            }
            this.listener = null;
            if (this.signTask != null) {
                this.workHandler.removeCallbacks(this.signTask);
            }
        }
    }

    /**
     * Starting schedules scanTimeoutTask 10 s ahead and begins an LE scan with scanCallback;
     * stopping ends the scan registered with that same callback.
     */
    protected final void setScanning(boolean start) {
        if (start) {
            workHandler.postDelayed(scanTimeoutTask, 10000L);
            bluetoothAdapter.startLeScan(scanCallback);
            return;
        }
        bluetoothAdapter.stopLeScan(scanCallback);
    }

    /**
     * Reads certificate data: the response log, the application select, then 200 bytes of file 141
     * at offset 0. Any failure sets errorCode 8, clears listener and drops the queued read
     * task.
     */
    protected final void readCertificate() {
        errorCode = 0;
        if (apduProvider.readResponseLog(activeCard, response) != 0) {
            errorCode = 8;
            listener = null;
            if (readCertificateTask != null) {
                workHandler.removeCallbacks(readCertificateTask);
            }
            return;
        }
        if (apduProvider.sendStringData(activeCard, appSelectApdu, response) != 0) {
            errorCode = 8;
            listener = null;
            if (readCertificateTask != null) {
                workHandler.removeCallbacks(readCertificateTask);
            }
            return;
        }

        int readResult = apduProvider.readLongData(activeCard, 141, 0, 200, response);
        if (readResult != 0) {
            errorCode = 8;
            listener = null;
            if (readCertificateTask != null) {
                workHandler.removeCallbacks(readCertificateTask);
            }
            return;
        }
        if (readResult == 0) {
            Log.e(BluetoothCardConnector.logTag, "读取证书指令返回的数据(在Bank_HB_CardKey.java里)：aspCardKey.strCertAll = " + apduProvider.log);
        }
    }

    public abstract void onConnected();

    /**
     * Subclass check that beginSession consults once the card id is read; false disconnects with
     * connectState 4.
     */
    public abstract boolean isAuthorized();
}
