/*
 * Talks to a Bluetooth device that answers hex commands with a status word. open connects to an
 * address, sendCommand frames a command, wraps it when a session key is stored, writes it and
 * blocks until a reply or timeout, and disconnect, reset and release take the link down. Link
 * states and replies arrive on a message thread through TspReplyHandler, which writes
 * connectionState and response; a BondPoller on a separate wait thread ticks waitCounter while
 * waiting is set. Callers block by polling those shared fields, so open must reach state 3 before
 * sendCommand, and the constructor must find an adapter before any other call.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.FeatureFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;
import com.seltarix.reader.ApduResponse;
import com.seltarix.reader.CardHandle;
import com.seltarix.reader.ReaderInterface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TspConnection implements ReaderInterface, FeatureFlags {
    // 缓冲区
    private byte[] buffer;
    private boolean unusedFlag;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothChatService transport;
    // 上次 Q2T 回复的 ApduResponse 数据
    public ApduResponse response;
    /**
     * Shared with BondPoller, which raises it about every 100 ms; release, reset and cancelWait
     * set it to 1000, ending any wait whose limit is 1000 or less.
     */
    volatile int waitCounter;
    // 发送命令时重试的次数
    private int retryCount;
    // 是否处于等待状态标志。
    boolean waiting;
    private HandlerThread waitThread;
    private HandlerThread messageThread;
    // 处理 发送命令后的超时时间
    private Handler waitHandler;
    // 处理 发送命令后发送响应
    private Handler messageHandler;
    /**
     * Last link state posted by TspReplyHandler; sendCommand proceeds only at 3.
     */
    int connectionState;
    /**
     * BondPoller reads its bond state, so open, createBond or removeBond must set it before any
     * wait starts.
     */
    BluetoothDevice remoteDevice;
    private Context context;
    // 发送时间开始
    private long sendStartTime;
    // 执行完命令所消耗的时间
    private long elapsedTime;
    private byte[] pendingBytes;
    // 发送 0000000000 命令时置位
    private boolean zeroCommand;
    boolean pending;
    /**
     * Set when open sees the link up; while true, BondPoller keeps ticking even during pairing.
     * open and disconnect clear it.
     */
    boolean operationDone;
    private String deviceAddress;
    private Handler callbackHandler;
    private Runnable waitTask;

    private boolean verboseUnused = true;
    private boolean verboseHex = true;
    private boolean verboseSend = true;
    private boolean verboseInit = true;

    /**
     * open(dev) uses it: 10 gives a limit of 100 ticks, about 10 seconds.
     */
    public static int defaultTimeout = 10;
    private static int STATE_NONE = 1;
    private static int STATE_LISTEN = 2;
    private static int STATE_CONNECTED = 3;
    private static int STATE_CONNECTING = 4;
    private static int STATE_ERROR = 5;
    private static String toastTag = "toast";
    private static String encodedTag = "520006444953434f4e";
    // 本类名称
    private static String className = new Exception().getStackTrace()[0]
            .getClassName();
    static String logTag = "<" + className + ">";
    private static int unusedIntA, unusedIntB, unusedIntC, unusedIntD,
            unusedIntE, unusedIntF, unusedIntG;
    private static byte unusedByteA, unusedByteB, unusedByteC, unusedByteD,
            unusedByteE, unusedByteF, unusedByteG, unusedByteH, unusedByteI,
            unusedByteJ, unusedByteK;
    private static byte unusedByteL = -52;
    private static byte unusedByteM = 51;
    private static byte unusedByteN = 81;
    private static byte unusedByteO = 88;
    private static int unusedIntH = 68;
    public static byte syncByte1 = (byte) 0x55;
    public static byte syncByte2 = (byte) 0xaa;

    // 初始化
    public TspConnection(Context ctx, CardHandle dev,
                         Handler callbackHandler) {
        response = new ApduResponse();
        waitCounter = 0;
        retryCount = 0;
        waiting = false;
        waitThread = null;
        messageThread = null;
        waitHandler = null;
        messageHandler = null;
        connectionState = 0;
        context = null;
        sendStartTime = 0L;
        elapsedTime = 0L;
        pendingBytes = new byte[12];
        zeroCommand = false;
        pending = false;
        operationDone = false;
        deviceAddress = "";
        this.callbackHandler = null;
        waitTask = new BondPoller(this);
        this.callbackHandler = callbackHandler;
        context = ctx;
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter the threads, handlers and transport stay null and openFlag is not
        // set.
        if (bluetoothAdapter == null) {
            return;
        }
        if (!bluetoothAdapter.isEnabled()) {
            bluetoothAdapter.enable();
        }
        // 初始化参数
        operationDone = false;
        // 新建一个线程等待蓝牙超时
        waitThread = new HandlerThread("tspWait");
        waitThread.start();
        waitHandler = new Handler(waitThread.getLooper());
        messageThread = new HandlerThread("tspMessage");
        messageThread.start();
        // Handler 处理到来的信息
        messageHandler = new TspReplyHandler(this, messageThread.getLooper(),
                dev);
        // The transport reports to messageHandler, so state and data callbacks run on the message
        // thread, not the caller's.
        transport = new BluetoothChatService(ctx,
                messageHandler);
        dev.openFlag = 1;
    }

    // 异或校验
    private static byte xorPayload(byte[] data, int offset,
                                   int length) {
        byte checksum = 0;
        if (data == null) {
            checksum =
                    ((Byte) null).byteValue();
        } else {
            // XORs length bytes starting at data[2]; length 3 gives data[2] ^ data[3] ^ data[4].
            checksum = data[2];
            int index = 1;
            while (index < length) {
                checksum ^= data[index + 2];
                ++index;
            }
        }
        return checksum;
    }

    /**
     * Changes only the entry at index 1, so handles needs at least two non-null entries.
     */
    private static int resetFirstSlot(CardHandle[] handles) {
        handles[1].deviceType = 256;
        handles[1].enabled = true;
        return 0;
    }

    /**
     * With withLength, prepends the command's byte count (hex length / 2) formatted by intToHex
     * with width 4, passes that with the key to CryptoHelper.decrypt and prefixes 01, the marker
     * TspReplyHandler looks for on replies.
     */
    private static String buildCommand(String strCommand,
                                       String strSessionKey, boolean withLength) {
        String result;
        CryptoHelper cryptoHelper = new CryptoHelper();
        if (withLength) {
            // 命令长度
            String lengthHex = HexUtil.intToHex(strCommand.length() / 2, 4);
            result =
                    "01" + cryptoHelper.decrypt(lengthHex + strCommand, strSessionKey, true);
        } else {
            result = cryptoHelper.decrypt(strCommand, strSessionKey, false);
        }
        return result;
    }

    /**
     * XORs data[0] through data[length - 1]; payload 01 02 04 gives 07.
     */
    private static byte xorChecksum(byte[] data, int offset, int length) {
        byte checksum = 0;
        if (data == null) {
            checksum =
                    ((Byte) null).byteValue();
        } else {
            int index;
            for (index = 0; index < length; ++index) {
                checksum ^= data[index];
            }
        }
        return checksum;
    }

    /**
     * Stops the link but keeps the threads and transport object, so open can be called again.
     */
    public final int disconnect(CardHandle dev) {
        dev.openFlag = 0;
        if (transport != null) {
            transport.stop2();
            dev.status = 0;
        }
        operationDone = false;
        return 0;
    }

    /**
     * Returns 0 when the transport reaches state 3, Integer.MIN_VALUE for a missing address or
     * transport state 0 or 1, 1 on timeout, and a separate negative code when dev is not enabled.
     * timeout counts in tens of poller ticks, about seconds; 0 uses 60 ticks.
     */
    public final int open(CardHandle dev, int timeout) {
        if (!dev.enabled) {
            return -2147479550;
        }
        dev.openFlag = 1;
        dev.connType = 1;
        dev.protocol = 2;
        // Clears any stored session key, so commands after an open go out unwrapped until a key is
        // stored again.
        CardOperator.putValue(context, "SESSIONKEY", "");
        if (dev.macAddress == null) {
            return Integer.MIN_VALUE;
        }
        if (dev.macAddress.length() == 0) {
            return Integer.MIN_VALUE;
        }
        LogUtil.debug(logTag,
                "TSP_Open dev.strDeviceName=" + dev.macAddress);
        // The remote device is looked up again only when the address changes.
        if (!TextUtils.isEmpty(deviceAddress)) {
            if (!deviceAddress.equals(dev.macAddress)) {
                deviceAddress = dev.macAddress;
                remoteDevice =
                        bluetoothAdapter.getRemoteDevice(deviceAddress);
            }
        } else {
            deviceAddress = dev.macAddress;
            remoteDevice =
                    bluetoothAdapter.getRemoteDevice(deviceAddress);
        }
        operationDone = false;
        waitCounter = 0;
        waiting = true;
        transport.connect(remoteDevice);
        // 建立线程中的超时等待循环
        int maxWait;
        synchronized (waitHandler) {
            waitHandler.post(waitTask);
            if (timeout == 0) {
                maxWait = 60;
            } else {
                maxWait = timeout * 10;
            }
        }

        // Polls transport.state every 5 ms; because operationDone is false here, the poller holds
        // waitCounter still while the device pairs, so pairing does not use up the timeout.
        while (waitCounter < maxWait) {
            // 已连接
            if (transport.state == 3) {
                waiting = false;
                operationDone = true;
                waitHandler.removeCallbacks(waitTask);
                dev.status = transport.state;
                return 0;
            }
            if (transport.state == 1
                    || transport.state == 0) {
                waiting = false;
                waitHandler.removeCallbacks(waitTask);
                dev.status = transport.state;
                return Integer.MIN_VALUE;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        // A timeout returns 1, with the transport's current state in dev.status.
        waiting = false;
        waitHandler.removeCallbacks(waitTask);
        dev.status = transport.state;
        return 1;
    }

    // 发送默认命令
    public final int sendDefault(CardHandle dev, ApduResponse dst) {
        return this.sendCommand(dev, "0000000000", dst, 1);
    }

    // 发送命令
    public final int sendCommand(CardHandle dev,
                                 String strCommand, ApduResponse dst, int timeout) {
        // Returns 0 when a reply is handled, 134217729 when connectionState is not 3 before
        // sending or when the reply comes, and 1 on timeout. dev.sessionKey is reloaded from
        // storage at the start and cleared on every later return.
        int maxWait;
        LogUtil.debug(logTag, "strCommand=" + strCommand);
        // 连接状态
        if (connectionState != 3) {
            LogUtil.debug(logTag,
                    "mStatus != mChatService.STATE_CONNECTED)");
            // 读卡器状态，无法连接
            dev.status = connectionState;
            return 134217729;
        }
        if (verboseHex) {
            HexUtil.logHex("(phone->key):", strCommand);
        }
        dev.sessionKey = CardOperator.getValue(context, "SESSIONKEY");
        LogUtil.verbose(logTag, "dev.strSessionKey set = " + !TextUtils.isEmpty(dev.sessionKey));
        if (strCommand.equalsIgnoreCase("0000000000")) {
            zeroCommand = true;
        }
        String payloadHex = strCommand;
        // With a stored key the payload becomes 01 plus the wrapped, length-prefixed command;
        // without one the command goes out as is.
        if ((dev.sessionKey != null) && (dev.sessionKey.length() != 0)) {
            payloadHex = buildCommand(strCommand, dev.sessionKey, true);
        }

        int payloadLength = payloadHex.length() / 2;
        byte[] promptByte = new byte[4];
        byte[] bufSend = new byte[4 + payloadLength];
        byte[] payload = HexUtil.hexToBytes(payloadHex);

        // Frame: 0x42, payload length high then low byte, XOR of the payload, then the payload;
        // 0000000000 without a key gives 42 00 05 00 and five zero bytes.
        promptByte[0] = 0x42;
        promptByte[1] = (byte) (payloadLength >> 8);
        promptByte[2] = (byte) payloadLength;
        promptByte[3] =
                xorChecksum(payload, 0, payloadHex.length() / 2);
        System.arraycopy(promptByte, 0, bufSend,
                0, promptByte.length);

        System.arraycopy(payload, 0, bufSend, promptByte.length,
                payloadHex.length() / 2);
        if (verboseSend) {
            String sendStr = HexUtil.bytesToHex(bufSend);
            LogUtil.debug(logTag, "SendStr=" + sendStr);
        }
        // 记录发送时间
        sendStartTime = System.currentTimeMillis();
        // Zeroing both fields before writing makes a nonzero sw or sw2 mean a reply to this
        // command.
        response.sw = 0;
        response.sw2 = 0;
        transport.write(bufSend);
        waitCounter = 0;
        waiting = true;
        retryCount = 0;
        // 建立线程中的超时等待循环
        synchronized (waitHandler) {
            waitHandler.post(waitTask);
        }
        // Limits in poller ticks: 600 when the command text contains 80CE, 50 for 80F6, (timeout +
        // 5) * 10 when timeout is above 12, else 300; timeout 20 gives 250.
        if (strCommand.indexOf("80CE") != -1
                || strCommand.indexOf("80ce") != -1) {
            maxWait = 600;
        } else {
            if ((strCommand.indexOf("80F6") == -1)
                    && (strCommand.indexOf("80f6") == -1)) {
                if (timeout > 12) {
                    int i = timeout + 5;
                    maxWait = i * 10;
                } else {
                    maxWait = 300;
                }
            } else {
                maxWait = 50;
            }
        }
        // Spins without sleeping until a reply is handled or waitCounter reaches the limit.
        while (waitCounter < maxWait) {
            if (response.sw != 0) {
                if (((response.sw != 27272) &&
                        (response.sw != 37889)) || (retryCount >= 10)) {
                    elapsedTime =
                            System.currentTimeMillis() - sendStartTime;
                    dst.elapsedMs = (int) elapsedTime;
                    // A link lost while waiting discards the reply.
                    if (connectionState != 3) {
                        dev.status = connectionState;
                        dev.sessionKey = null;
                        return 134217729;
                    }
                    dst.sw = response.sw;
                    dst.length = response.length;
                    // dst.data must hold at least response.length bytes.
                    System.arraycopy(response.data, 0, dst.data,
                            0, dst.length);
                    dev.status = connectionState;
                    waiting = false;
                    waitHandler.removeCallbacks(waitTask);
                    if (verboseSend) {
                        String retStr = HexUtil.prefixToHex(dst.data,
                                dst.length);
                        retStr = retStr + "  SW =" + HexUtil.intToHex(dst.sw,
                                4);
                        LogUtil.debug(logTag, "RcvStr=" + retStr);
                    }
                    if (verboseHex) {
                        HexUtil.logHex("(key->phone):",
                                HexUtil.prefixToHex(response.data,
                                        response.length + 2));
                    }
                    dev.sessionKey = null;
                    return 0;
                } else {
                    //response.sw == 0x6A88 ||response.sw == 0x9401 重试。
                    Log.v(logTag, "iRepeatSendTimes1111="
                            + retryCount);
                    waitCounter = 0;
                    // 重置响应
                    response.sw = 0;
                    response.sw2 = 0;
                    ++retryCount;
                    // 进行重试。重新发送
                    transport.write(bufSend);
                }
            } else if (response.sw2 != 0) {
                // A nonzero sw2 while sw is 0 completes the call with only sw2 and the elapsed
                // time copied into dst.
                elapsedTime = System.currentTimeMillis() - sendStartTime;
                dst.elapsedMs = (int) elapsedTime;
                // 如果状态不正确。
                if (connectionState != 3) {
                    dev.status = connectionState;
                    dev.sessionKey = null;
                    return 134217729;
                }
                dst.sw2 = response.sw2;
                dev.status = connectionState;
                waiting = false;
                waitHandler.removeCallbacks(waitTask);
                if (verboseSend) {
                    LogUtil.debug(logTag, "RcvStr=" + "  SW2 =" + response.sw2);
                }
                dev.sessionKey = null;
                return 0;
            }
        }

        LogUtil.debug(logTag, " timeOut isWaitingTimes="
                + waitCounter);
        // On timeout dst is left untouched.
        waiting = false;
        waitHandler.removeCallbacks(waitTask);
        dev.status = connectionState;
        dev.sessionKey = null;
        return 1;
    }


    // 释放资源
    public final void release() {
        // Does what reset does and also quits both threads and drops the transport, so the object
        // cannot open again.
        CardOperator.putValue(context, "SESSIONKEY", "");
        if (transport != null) {
            transport.stop2();
            transport = null;
        }
        if (waitThread != null) {
            waitThread.quit();
            waitThread = null;
        }
        if (messageThread != null) {
            messageThread.quit();
            messageThread = null;
        }
        waitCounter = 1000;
        if (waitTask != null) {
            waitHandler.removeCallbacks(waitTask);
        }
    }

    // 移除过程
    public final boolean removeBond(String macAddr) {
        // removeBond is found by reflection; true only when the call returns TRUE, false when the
        // method is missing or the call throws.
        Boolean result = null;
        LogUtil.debug(logTag, "TSP_cancelPair macAddr =" + macAddr);
        remoteDevice =
                bluetoothAdapter.getRemoteDevice(macAddr);
        Method method;
        try {
            method = remoteDevice.getClass().getMethod("removeBond");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            method = null;
        }
        if (method != null) {
            try {
                result = (Boolean) method.invoke(remoteDevice);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result != null && result;
    }

    // 取消等待
    public final int cancelWait() {
        // A blocked open or sendCommand whose limit is at most 1000 then leaves its loop and
        // returns its timeout result.
        waitCounter = 1000;
        waitHandler.removeCallbacks(waitTask);
        return 0;
    }

    public final int open(CardHandle dev) {
        return open(dev, defaultTimeout);
    }

    /**
     * timeout affects only commands without 80CE or 80F6.
     */
    public final int transceive(CardHandle dev, String apdu, ApduResponse dst, int timeout) {
        return sendCommand(dev, apdu, dst, timeout);
    }

    public final int close(CardHandle dev) {
        return disconnect(dev);
    }

    /**
     * An already bonded device returns true without a call; otherwise createBond is invoked with
     * the same result rules as removeBond.
     */
    public final boolean createBond(String macAddr) {
        Boolean result = null;
        remoteDevice =
                bluetoothAdapter.getRemoteDevice(macAddr);
        if (remoteDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            return true;
        }
        Method method;
        try {
            method = remoteDevice.getClass().getMethod("createBond");
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            method = null;
        }
        if (method != null) {
            try {
                result = (Boolean) method.invoke(remoteDevice);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return result != null && result;
    }

    /**
     * Clears the stored key and stops the link but keeps both threads, so open can follow.
     */
    public final void reset() {
        CardOperator.putValue(context, "SESSIONKEY", "");
        if (transport != null) {
            transport.stop2();
        }
        waitCounter = 1000;
        if (waitTask != null) {
            waitHandler.removeCallbacks(waitTask);
        }
    }
}
