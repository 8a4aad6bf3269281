/*
 * Drives a card reader over Bluetooth LE. The constructor starts wait, write and message looper
 * threads and binds the shared GattManager, whose messages TspMessageHandler turns into the
 * connection state, a discovery-done flag and assembled answers. open() connects, waits for
 * discovery, picks the service and characteristics for the current DeviceFlags mode and enables
 * notifications. transceive() then frames each command in writeRunnable, writes it in pieces and
 * polls mRcvBuff until a status word arrives. Both count their timeouts in ticks of
 * TspWaitRunnable, which adds one to m_isWaitingTimes about every 100 ms while isWaiting is true.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.seltarix.crypto.Crc16Util;
import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

import java.util.List;
import java.util.UUID;

public final class BleTspClient implements ReaderInterface, FeatureFlags {

    private static int maxRetries = 6;
    private static int maxWaitSeconds = 7;
    private static final int STATE_DISCONNECTED = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    /**
     * Static, so every instance shares one GattManager; each constructor replaces it with the
     * instance bound to its own message handler.
     */
    private static GattManager bleService ;
    private static BluetoothGattCharacteristic writeCharacteristic;
    private static int packetCounter;
    private static int sequenceNumber;
    private static String fixedPrefixA = "62000000000000000000";
    private static String fixedPrefixB = "63000000000000000000";
    private static String fixedCommandHex = "3b808131fe15db";
    private static String DEVICE_NAME_KEY = "DEVICE_NAME";
    private static String DEVICE_ADDRESS_KEY = "DEVICE_ADDRESS";
    private static int MODE_PLAIN = 1;
    private static int MODE_SESSION = 2;
    private static int MODE_ENCRYPTED = 3;
    private static int MODE_LEGACY = 4;
    private static int MODE_RAW = 5;

    /**
     * The first stack frame of an Exception built during static initialisation belongs to this
     * class, so className is this class's fully qualified name.
     */
    private static String className = new Exception().getStackTrace()[ 0 ].getClassName();
    public static String logTag = "<" + className + ">";

    String tagName = "BLETSP";
    boolean debugEnabled = true;


    private UUID charReadUuid = null;
    private UUID clientConfigUuid = null;


    /**
     * Static like bleService: set by open() and used by writeRunnable, so they hold whatever the
     * most recent open() found.
     */
    private static BluetoothGattCharacteristic writeChar = null;
    private static BluetoothGattCharacteristic indicateChar = null;

    /**
     * Progress through the answer frame TspMessageHandler is assembling: bytes copied so far and
     * the full frame size. transceive() zeroes both before each write so the next notification
     * starts a new frame.
     */
    static int receiveOffset = 0;
    static int receiveLength = 0;

    private String deviceAddress;

    /**
     * Written by TspMessageHandler from arg1 of GattManager message 1; open() waits for
     * STATE_CONNECTED and transceive() stops on STATE_DISCONNECTED.
     */
    int mConnectionState = 0;


    private Handler mWaitHandler;

    private HandlerThread mWaitThread = null;
    private HandlerThread messageThread = null;
    private HandlerThread mWriteThread = null;
    private Handler mHandler = null;
    private Handler messageHandler = null;


    private int mStatus = 0;
    private Context mContext = null;
    /**
     * Filled by TspMessageHandler once a frame is complete; transceive() treats a nonzero sw as
     * the arrival of an answer and copies it out.
     */
    public ApduResponse mRcvBuff = new ApduResponse();


    private boolean mServicesRdy;
    private boolean mIsReceiveRegistered;
    private BluetoothGattService mTspService;
    private BluetoothGattService mServiceA;
    private BluetoothGattService mServiceB;
    byte[] mRecvData;

    // volatile: the loops of open() spin on it (and on the flags other threads set) with no call in between
    volatile int m_isWaitingTimes = 0;
    /**
     * Keeps TspWaitRunnable ticking; every exit path of open() and transceive() clears it and
     * removes the runnable.
     */
    boolean isWaiting = false;
    private long m_Starttime = 0;
    /**
     * Timeout of the current transceive() in wait ticks; cancelWait() sets it to 0.
     */
    private int timeoutT = 0;

    private UUID mTspServiceUuid = null;
    private UUID mWriteUuid = null;
    private UUID mNotifyUuid = null;
    private UUID mIndicateUuid = null;


    /**
     * Start, end, command and separator bytes for the pinRequired framing done by
     * HexUtil.wrapFrame. As a byte, -113 is 0x8F, which is 143 unsigned, the end value
     * writeRunnable looks for in a command that is already framed.
     */
    byte commandByte = (byte) 0xB4;
    private byte start_flag = 111;
    private byte end_flag = -113;
    private byte sep_flag = 112;


    CardHandle mRequest = null;
    private Handler mCallbackHandler = null;
    private boolean writeSendSucess = false;
    private int resend_cnt = 0;
    /**
     * Set by TspMessageHandler when GattManager reports the end of service discovery (message 3);
     * open() clears it before connecting and spins on it after discoverServices().
     */
    boolean mDataRead = false;
    private int em_ResendCMd_ICC = 0;


    private Runnable mWaitRunnable = new TspWaitRunnable( this );


    /**
     * Looper threads must be running before their Handlers are built; the message handler has to
     * exist before GattManager.getInstance so that GATT events reach this client.
     */
    public BleTspClient(Context mContext, Handler mCallbackHandler) {
        if (debugEnabled)
            LogUtil.error( logTag, "BleTsp" );
        this.mCallbackHandler = mCallbackHandler;
        this.mContext = mContext;
        mRequest = new CardHandle();

        mWaitThread = new HandlerThread( "tspWait" );
        mWaitThread.start();
        mWaitHandler = new Handler( mWaitThread.getLooper() );


        mWriteThread = new HandlerThread( "tspWrite" );
        mWriteThread.start();
        new Handler( mWriteThread.getLooper() );

        messageThread = new HandlerThread( "tspMessage" );
        messageThread.start();
        messageHandler = new TspMessageHandler( this, messageThread.getLooper() );
        bleService = GattManager.getInstance( mContext, messageHandler );
    }


    /**
     * XORs data[0] through data[length - 1] into one byte; for example {0x01, 0x03} gives 0x02.
     */
    private static byte xorChecksum(byte[] data, int offset, int length) {
        byte b = 0;
        if (data == null)
            return ((Byte) null).byteValue();
        for (int i = 0;; i++) {
            if (i >= length)
                return b;
            b = (byte) (b ^ data[ i ]);
        }
    }


    /**
     * With withLength, the byte count goes in front as four hex digits and the result of
     * CryptoHelper.decrypt gets a leading "01". For example "00A40400" (4 bytes) becomes
     * "000400A40400" before the call. TspMessageHandler expects answers in this same shape: 01,
     * then a length-prefixed body under the session key.
     */
    private static String encryptHex(String plainHex, String key, boolean withLength) {
        CryptoHelper cryptoHelper = new CryptoHelper();
        String sendStr = plainHex;

        if (withLength) {
            int lenHead = plainHex.length() / 2;
            String strLen = HexUtil.intToHex( lenHead, 4 );
            sendStr = strLen + plainHex;
            sendStr = "01" + cryptoHelper.decrypt( sendStr, key, true );

        } else {
            sendStr = cryptoHelper.decrypt( plainHex, key, false );
        }
        return sendStr;
    }

    /**
     * Frames sendStr for whichever DeviceFlags mode is set, tried in order pinRequired,
     * sessionOpen, keyImported. It then writes the packet to writeChar in pieces of at most 20
     * bytes.
     */
    private void writeRunnable(String sendStr) {
        if (debugEnabled)
            LogUtil.error( logTag, "writeRunnable   sendStr000 = " + sendStr );

        byte[] packet = null;
        byte[] sendBuff = new byte[ 4 ];
        if (sendStr.equalsIgnoreCase( "0000000000" ))
            this.writeSendSucess = true;
        // If the command already starts with 0x6F and ends with 0x8F it is sent unchanged;
        // otherwise it is wrapped by HexUtil.wrapFrame.
        if (DeviceFlags.pinRequired) {
            byte[] rawData = HexUtil.hexToBytes( sendStr );
            int i = sendStr.length() / 2;
            if ((0xFF & rawData[ 0 ]) == 111 && (0xFF & rawData[ (i - 1) ]) == 143) {
                packet = new byte[ i ];
                System.arraycopy( rawData, 0, packet, 0, i );
            } else {
                // The copy starts at index 1, so the wrapped data always begins with a zero byte
                // in front of the command.
                byte[] sendData = new byte[ i + 1 ];
                System.arraycopy( rawData, 0, sendData, 1, i );
                packet = HexUtil.wrapFrame( this.start_flag, this.end_flag, this.commandByte, this.sep_flag, sendData );
            }


            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   sendStr final = " + HexUtil.bytesToHex( packet ) );

        } else if (DeviceFlags.sessionOpen) {
            // The session key is read again from CardOperator on every send, so a key cleared by
            // close() takes effect on the next write.
            mRequest.sessionKey = CardOperator.getValue( mContext, "SESSIONKEY" );
            LogUtil.verbose( logTag, "dev.strSessionKey length = " + (mRequest.sessionKey == null ? 0 : mRequest.sessionKey.length()) );
            // With no stored key, or an empty one, the command goes out without the encrypted
            // wrapping.
            if ((mRequest.sessionKey != null) && (mRequest.sessionKey.length() != 0)) {
                sendStr = encryptHex( sendStr, mRequest.sessionKey, true );
            }
            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   sendStr111 = " + sendStr );


            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   workModeChannel = " + 0 );
            // Header 0x42, data length as two bytes high byte first, then the XOR of the data,
            // then the data. For example, 5 data bytes give 42 00 05 followed by the XOR byte.
            int sessionLen = sendStr.length() / 2;
            byte[] sessionData = HexUtil.hexToBytes( sendStr );
            sendBuff[ 0 ] = 66;
            sendBuff[ 1 ] = (byte) (sessionLen >> 8);
            sendBuff[ 2 ] = (byte) sessionLen;
            sendBuff[ 3 ] = xorChecksum( sessionData, 0, sendStr.length() / 2 );
            packet = new byte[ sessionLen + 4 ];
            System.arraycopy( sendBuff, 0, packet, 0, 4 );
            System.arraycopy( sessionData, 0, packet, 4, sendStr.length() / 2 );

            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   sendStr222 = " + HexUtil.bytesToHex( packet ) );

        } else if (DeviceFlags.keyImported) {
            // Header 0x41, two length bytes high byte first, the data, then a CRC16 of everything
            // before it stored high byte first. For 4 data bytes the packet is 9 bytes and the CRC
            // covers the first 7.
            byte[] encryptedArray = HexUtil.hexToBytes( sendStr );
            int dataLen = sendStr.length() / 2;

            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   ssendlen= " + dataLen );
            sendBuff[ 0 ] = 65;
            sendBuff[ 1 ] = (byte) (dataLen >> 8);
            sendBuff[ 2 ] = (byte) dataLen;
            packet = new byte[ dataLen + 3 + 2 ];

            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   SendData。length= " + packet.length + "senddata1" + encryptedArray.length );

            System.arraycopy( sendBuff, 0, packet, 0, 3 );
            System.arraycopy( encryptedArray, 0, packet, 3, dataLen );
            short crcValue = Crc16Util.crc16( packet, packet.length - 2 );
            packet[ (packet.length - 2) ] = (byte) (crcValue >> 8);
            packet[ (packet.length - 1) ] = (byte) crcValue;


            if (debugEnabled)
                LogUtil.error( logTag, "writeRunnable   sendStr222 = " + HexUtil.bytesToHex( packet ) );
        }
        // The packet is written in chunks of at most 20 bytes
        int packLen = packet.length;
        // Example of the split: 45 bytes give packNum 2, rounded up to 3 because 45 % 20 is 5, so
        // the pieces are 20, 20 and 5 bytes.
        if (packLen <= 20) {
            writeChar.setValue( packet );
            this.bleService.writeCharacteristic( writeChar );
        } else {
            int packNum = packLen / 20;
            boolean bool = packLen % 20 == 0 ? false : true;
            if (bool)
                packNum++;

            if (debugEnabled)
                LogUtil.error( logTag, "packNUM = " + packNum );

            int i = 0;
            while (true) {
                if (i >= packNum) {
                    break;
                } else {
                    try {
                        // The pause comes before every piece, the first included: 30 ms in pin
                        // mode, 20 ms otherwise.
                        if (DeviceFlags.pinRequired) {
                            Thread.sleep( 30L );
                        } else {
                            Thread.sleep( 20L );
                        }
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    if (i == packNum - 1) {
                        byte[] chunk = new byte[ packLen - i * 20 ];
                        System.arraycopy( packet, i * 20, chunk, 0, packLen - i * 20 );


                        if (debugEnabled) {
                            LogUtil.error( logTag, "[" + i + "] >>>" + HexUtil.bytesToHex( chunk ) );
                        }
                        writeChar.setValue( chunk );
                    } else {
                        byte[] chunk = new byte[ 20 ];
                        System.arraycopy( packet, i * 20, chunk, 0, 20 );

                        if (debugEnabled)
                            LogUtil.error( logTag, "[" + i + "] >>>" + HexUtil.bytesToHex( chunk ) );
                        writeChar.setValue( chunk );
                    }
                    this.bleService.writeCharacteristic( writeChar );
                    i++;
                }
            }
        }
        // In pin mode a single byte 3 then goes to the characteristic that open() matched to
        // mNotifyUuid.
        if (DeviceFlags.pinRequired) {
            LogUtil.error( logTag, "mTx2Characteristic=" + indicateChar.getUuid() );
            indicateChar.setValue( new byte[]{3} );
            this.bleService.writeCharacteristic( indicateChar );
        }
    }

    public static boolean isBluetoothReady() {
        return bleService.readBatteryLevel();
    }


    /**
     * Builds one of three 10-byte-header frames. A null command gives 0x62 followed by nine zeros.
     * "reset" gives 0x6F with 16 in byte 8. Any other hex command gives 0x6F, its byte length
     * little-endian in bytes 1 to 4, ctrlByte in byte 8 and the command bytes from index 10. For
     * example "00A4" gives a 12-byte frame with frame[1] = 2.
     */
    private static byte[] buildFrame(String hexCommand, int ctrlByte) {
        byte[] frame = null;

        boolean resetFlag = hexCommand == null ? false : hexCommand.equals( "reset" ) ? true : false;
        int i = 0;
        if (resetFlag)
            i = 2;
        else if (hexCommand != null)
            i = 1;
        if (i == 0 || i == 2)
            frame = new byte[ 10 ];
        else
            frame = new byte[ 10 + hexCommand.length() / 2 ];
        switch (i) {
            case 0:
            default:
                frame[ 0 ] = 98;
                frame[ 1 ] = 0;
                frame[ 2 ] = 0;
                frame[ 3 ] = 0;
                frame[ 4 ] = 0;
                frame[ 5 ] = 0;
                frame[ 6 ] = 0;
                frame[ 7 ] = 0;
                frame[ 8 ] = 0;
                frame[ 9 ] = 0;
                return frame;

            case 1:
                byte[] command = HexUtil.hexToBytes( hexCommand );
                long length = hexCommand.length() / 2;
                for (int j = 0; ; j++) {
                    if (j >= command.length) {
                        frame[ 0 ] = 111;
                        frame[ 1 ] = (byte) (int) length;
                        frame[ 2 ] = (byte) (int) (length >> 8);
                        frame[ 3 ] = (byte) (int) (length >> 16);
                        frame[ 4 ] = (byte) (int) (length >> 24);
                        frame[ 5 ] = 0;
                        frame[ 6 ] = 0;
                        frame[ 7 ] = 0;
                        frame[ 8 ] = (byte) ctrlByte;
                        frame[ 9 ] = 0;
                        return frame;
                    }
                    frame[ (j + 10) ] = command[ j ];
                }


            case 2:
                frame[ 0 ] = 111;
                frame[ 1 ] = 0;
                frame[ 2 ] = 0;
                frame[ 3 ] = 0;
                frame[ 4 ] = 0;
                frame[ 5 ] = 0;
                frame[ 6 ] = 0;
                frame[ 7 ] = 0;
                frame[ 8 ] = 16;
                frame[ 9 ] = 0;
                break;
        }
        return frame;
    }


    private CardHandle getRequest() {
        return this.mRequest;

    }

    private static boolean isOfflineMode() {
        return false;
    }

    private static boolean isLegacyMode() {
        return false;
    }


    @Override
    public int open(CardHandle card) {

        if (debugEnabled)
            LogUtil.error( logTag, "TSP_Open" );

        // A disabled card returns at once, before any connection is tried.
        if (!card.enabled) {
            return -2147479550;
        }
        deviceAddress = card.macAddress;

        // Session and key modes set no notify UUID, so indicateChar is only matched in pin mode.
        if ((DeviceFlags.sessionOpen) || (DeviceFlags.keyImported)) {
            mTspServiceUuid = UUID.fromString( "0000fee9-0000-1000-8000-00805f9b34fb" );
            mWriteUuid = UUID.fromString( "d44bc439-abfd-45a2-b575-925416129600" );
            LogUtil.error( logTag, "UUID_CLIENT_SERVICES_CONFIG=1111" + mTspServiceUuid.toString() );
        } else if (DeviceFlags.pinRequired) {
            mTspServiceUuid = UUID.fromString( "00006006-0000-1000-8000-00805f9b34fb" );
            mWriteUuid = UUID.fromString( "00008001-0000-1000-8000-00805f9b34fb" );
            mNotifyUuid = UUID.fromString( "00008002-0000-1000-8000-00805f9b34fb" );
        }
        // The connect call returns at once; the resulting state arrives later through
        // TspMessageHandler into mConnectionState.
        bleService.connect( deviceAddress );
        card.openFlag = 1;
        card.connType = 1;
        card.protocol = 2;

        this.mRequest = card;
        // The tick count is reset before the runnable is posted, so the 60-tick limit is measured
        // from here, about 6 s.
        m_isWaitingTimes = 0;
        isWaiting = true;
        mDataRead = false;

        synchronized (mWaitHandler) {
            this.mWaitHandler.post( mWaitRunnable );
        }
        // Busy-waits with no sleep; it relies on the volatile tick count and on fields the message
        // thread writes.
        while (true) {
            if (m_isWaitingTimes >= 60) {
                if (debugEnabled)
                    LogUtil.error( tagName, "===isWaitingTimes=" + m_isWaitingTimes );
                isWaiting = false;
                mWaitHandler.removeCallbacks( mWaitRunnable );
                card.status = mConnectionState;
                return Integer.MIN_VALUE;
            }
            if (mConnectionState == STATE_CONNECTED) {
                if (bleService == null) {
                    if (debugEnabled)
                        LogUtil.error( logTag, "mBluetoothLeService is null" );
                }

                // The tick count is not reset here, so discovery shares the 60-tick budget of the
                // connect wait.
                bleService.discoverServices();
                while (mDataRead == false && m_isWaitingTimes < 60) {
                }
                if ((DeviceFlags.sessionOpen) || (DeviceFlags.keyImported) || (DeviceFlags.pinRequired)) {
                    List<BluetoothGattService> gattServices = bleService.getServices();

                    for (int i = 0; i < gattServices.size(); i++) {
                        if (gattServices.get( i ).getUuid().equals( mTspServiceUuid )) {
                            mTspService = gattServices.get( i );
                            break;
                        }
                    }
                    // Any failure here stops the ticker, records the state and tears down the GATT
                    // link before returning Integer.MIN_VALUE.
                    if (null == mTspService) {
                        isWaiting = false;
                        mWaitHandler.removeCallbacks( mWaitRunnable );
                        card.status = mConnectionState;
                        this.bleService.disconnect();
                        this.bleService.close();
                        return Integer.MIN_VALUE;
                    }
                    List<BluetoothGattCharacteristic> charaList = mTspService.getCharacteristics();
                    int size = charaList.size();

                    if (debugEnabled) {
                        LogUtil.error( logTag, "charaList.size() =" + size );
                    }

                    if (charaList.size() == 0) {
                        isWaiting = false;
                        mWaitHandler.removeCallbacks( mWaitRunnable );
                        card.status = mConnectionState;
                        this.bleService.disconnect();
                        this.bleService.close();
                        return Integer.MIN_VALUE;
                    }
                    // The characteristic matching mWriteUuid becomes writeChar. Every other one that
                    // can notify gets notifications enabled one at a time, each waiting for
                    // GattManager.debugEnabled to turn true, within 65 ticks.
                    for (int k = 0; k < size; k++) {
                        if (charaList.get( k ).getUuid().equals( mWriteUuid )) {
                            writeChar = charaList.get( k );
                        } else {
                            if ((DeviceFlags.pinRequired) && (charaList.get( k ).getUuid().equals( mNotifyUuid ))) {
                                indicateChar = charaList.get( k );
                            }
                            if ((charaList.get( k ).getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {


                                if (debugEnabled)
                                    LogUtil.error( logTag, "charaList K =" + k );

                                // The flag is cleared before each request so that the loop below
                                // waits for this characteristic and not an earlier one.
                                GattManager.debugEnabled = false;

                                this.bleService.setNotification( charaList.get( k ), true );

                                // Wait until the notification has been enabled
                                while (true) {

                                    if (GattManager.debugEnabled) {
                                        break;
                                    }

                                    // The limit is 65 ticks counted from the start of open(), not
                                    // per characteristic, so several slow notifications share one
                                    // budget.
                                    if (m_isWaitingTimes > 65) {
                                        isWaiting = false;
                                        mWaitHandler.removeCallbacks( mWaitRunnable );
                                        card.status = mConnectionState;
                                        this.bleService.disconnect();
                                        this.bleService.close();
                                        return Integer.MIN_VALUE;
                                    }
                                }
                            }
                        }

                    }
                }
                // Success path: the ticker stops and the card receives the connected state before
                // the loop ends.
                isWaiting = false;
                mWaitHandler.removeCallbacks( mWaitRunnable );
                card.status = mConnectionState;
                break;
            }
        }
        try {
            // A fixed one-second pause after setup, before open() reports success with 0.
            Thread.sleep( 1000 );
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
        return 0;
    }


    /**
     * Synchronized, so one exchange runs at a time per client. The receive state is reset before
     * writing, and the loop waits for mRcvBuff.sw to become nonzero.
     */
    @Override
    public synchronized int transceive(CardHandle request, String sendStr, ApduResponse response, int waitSeconds) {

        // Start time for response.elapsedMs, which therefore includes every resend.
        this.m_Starttime = System.currentTimeMillis();
        this.mRcvBuff.sw = 0;
        receiveLength = 0;
        receiveOffset = 0;
        this.mRequest = request;


        resend_cnt = 0;
        // The command is written before the tick count is reset and the ticker posted, so time
        // spent writing pieces does not count toward the timeout.
        this.writeRunnable( sendStr );

        m_isWaitingTimes = 0;
        isWaiting = true;
        mWaitHandler.post( mWaitRunnable );


        // Timeout in ticks of the wait runnable, chosen by command
        timeoutT = 0;
        // The first matching branch wins. For example waitSeconds 20 gives (20 + 5) * 10 = 250
        // ticks, about 25 s. Commands containing the listed hex substrings get 300, 350 or 600
        // ticks, and anything else gets 50 ticks, about 5 s.
        if (waitSeconds > 12) {
            timeoutT = (waitSeconds + 5) * 10;
        } else if ((sendStr.indexOf( "7E4300000c" ) != -1) || (sendStr.indexOf( "7E400000" ) != -1) || (sendStr.indexOf( "7E4B0200" ) != -1) || (sendStr.indexOf( "7E41000011" ) != -1)) {
            timeoutT = 300;
        } else if ((sendStr.indexOf( "00300000021E08" ) != -1) || (sendStr.indexOf( "00AF0000" ) != -1) || (sendStr.indexOf( "7E41000000" ) != -1)) {
            timeoutT = 350;
        } else if ((sendStr.indexOf( "7E418003" ) != -1) || (sendStr.indexOf( "7E418000" ) != -1)) {
            timeoutT = 600;
        } else if ((sendStr.indexOf( "80CE" ) != -1) || (sendStr.indexOf( "80ce" ) != -1)) {
            timeoutT = 600;
        } else if ((sendStr.indexOf( "80C2" ) != -1) || (sendStr.indexOf( "80c2" ) != -1)) {
            timeoutT = 300;
        } else
            timeoutT = 50;

        while (true) {
            // cancelWait() sets timeoutT to 0, so this check then succeeds and transceive()
            // returns Integer.MIN_VALUE.
            if (m_isWaitingTimes >= timeoutT) {
                if (debugEnabled)
                    LogUtil.error( tagName, "=== 111 isWaitingTimes=" + this.m_isWaitingTimes );
                isWaiting = false;
                mWaitHandler.removeCallbacks( mWaitRunnable );
                request.status = mConnectionState;
                return Integer.MIN_VALUE;
            }
            if (this.mRcvBuff.sw != 0) {
                // Resend up to three times on 6A88 or 9401
                if (((this.mRcvBuff.sw == 0x6A88) || (this.mRcvBuff.sw == 0x9401)) && (this.resend_cnt < 3)) {
                    // Each resend restarts the tick count, so every attempt gets the full timeout.
                    m_isWaitingTimes = 0;
                    this.mRcvBuff.sw = 0;
                    resend_cnt++;
                    this.writeRunnable( sendStr );
                } else {
                    response.sw = this.mRcvBuff.sw;
                    response.length = this.mRcvBuff.length;
                    // Copies mRcvBuff.length bytes, so response.data must be at least that long.
                    System.arraycopy( this.mRcvBuff.data, 0, response.data, 0, this.mRcvBuff.length );
                    request.status = mConnectionState;

                    isWaiting = false;
                    mWaitHandler.removeCallbacks( mWaitRunnable );


                    if (debugEnabled) {
                        String rcvStr = HexUtil.toHexString( response.data, 2 + response.length );
                        LogUtil.error( tagName, "RcvStr=" + rcvStr );
                    }

                    response.elapsedMs = ((int) (System.currentTimeMillis() - this.m_Starttime));
                    if (debugEnabled)
                        LogUtil.error( tagName, "resume time=" + response.elapsedMs );
                    return 0;
                }
            }
            try {
                // A 1 ms sleep between polls; the disconnect check below runs only when no answer
                // has arrived yet.
                Thread.sleep( 1 );
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
            // A drop to STATE_DISCONNECTED ends the wait with sw set to -1 and a return code
            // distinct from the timeout's Integer.MIN_VALUE.
            if (mConnectionState != STATE_DISCONNECTED)
                continue;
            LogUtil.error( tagName, "=== 111 mStatus = STATE_DISCONNECTED" );
            response.sw = -1;
            request.status = mConnectionState;
            isWaiting = false;
            mWaitHandler.removeCallbacks( mWaitRunnable );
            return 134217729;
        }


    }

    @Override
    public int cancelWait() {
        isWaiting = false;


        mWaitHandler.removeCallbacks( mWaitRunnable );
        timeoutT = 0;
        return 0;
    }

    @Override
    public int close(CardHandle card) {

        if (debugEnabled)
            LogUtil.error( logTag, "BLETSP_Close " );
        card.openFlag = 0;


        mConnectionState = STATE_DISCONNECTED;
        card.status = mConnectionState;
        this.bleService.disconnect();
        this.bleService.close();

        CardOperator.putValue( mContext, "SESSIONKEY", "" );
        return 0;
    }

    /**
     * Closes the GATT link, quits the threads and drops their references.
     */
    @Override
    public void release() {
        if (this.bleService != null) {
            this.bleService.close();
        }
        if (this.mWaitThread != null) {
            this.mWaitThread.quit();
            this.mWaitThread = null;
        }

        if (this.messageThread != null) {
            this.messageThread.quit();
            this.messageThread = null;
        }

        if (this.mWriteThread != null) {
            this.mWriteThread.quit();
            this.mWriteThread = null;
        }

    }

}
