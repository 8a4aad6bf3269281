/*
 * Drives one Bluetooth LE link through a single process-wide instance. connect() opens a GATT
 * client to an address, and EmptyGattCallback reports its events back. Results reach the caller as
 * handler messages: what 1 with the state in arg1, what 2 with notification bytes, and what 3
 * after discovery. The calls follow an order: connect(), then what 1 with state 3, then
 * discoverServices() and what 3, then setNotification() and writeCharacteristic() on
 * characteristics from getServices(). close() releases the GATT client, while disconnect() only
 * drops the link.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;

import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

import java.util.List;
import java.util.UUID;

public final class GattManager {
    /**
     * The first stack frame of an Exception created during static init is this class, so className
     * is this class's fully qualified name; logTag wraps it in angle brackets.
     */
    private static String className = new Exception().getStackTrace()[0].getClassName();
    private static String logTag = "<" + className + ">";
    /**
     * The standard Battery Service and Battery Level characteristic, looked up by
     * readBatteryLevel().
     */
    private static UUID BATTERY_SERVICE_UUID = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    public static final UUID BATTERY_LEVEL_UUID = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    /**
     * Static and set by EmptyGattCallback when a descriptor write completes; nothing in this class
     * resets it.
     */
    public static boolean debugEnabled = false;
    private static GattManager instance;
    boolean logEnabled = true;
    private Context context;
    /**
     * Built with this instance, so every callback updates this instance's state and handler.
     */
    private final BluetoothGattCallback gattCallback = new EmptyGattCallback(this);
    Handler handler;
    private BluetoothGatt gatt;
    private String address;
    private String deviceName;
    private int failureCode = 0;
    private int retryCount;
    private static final int STATE_IDLE = 1;
    private static final int STATE_CONNECTING = 2;
    private static final int STATE_CONNECTED = 3;
    /**
     * Set to 2 by connect() and to 3 or 1 by the callback, each time followed by a what 1 message
     * that carries it.
     */
    int state = STATE_IDLE;
    private BluetoothDevice device;
    private BluetoothManager bluetoothManager;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Looks up the system BluetoothManager and its adapter; a missing adapter is logged and makes
     * connect() and the GATT methods return early.
     */
    private GattManager(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        if (this.bluetoothManager == null) {
            this.bluetoothManager = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE));
            if (this.bluetoothManager == null) {
                LogUtil.error(logTag, "Unable to initialize BluetoothManager.");
            }
        }
        this.bluetoothAdapter = this.bluetoothManager.getAdapter();
        if ((this.bluetoothAdapter == null) && (this.logEnabled)) {
            LogUtil.error(logTag, "Unable to obtain a BluetoothAdapter.");
        }
    }

    /**
     * Returns null until discovery has filled the service list, so callers can run before
     * discoverServices() completes without failing.
     */
    private BluetoothGattService getService(UUID paramUUID) {
        if ((this.gatt == null)
                || (this.gatt.getServices().size() == 0))
            return null;
        return this.gatt.getService(paramUUID);
    }

    /**
     * The first call fixes the context and handler; later calls get the same instance, and their
     * handler argument is ignored.
     */
    public static GattManager getInstance(Context paramContext, Handler paramHandler) {
        synchronized (paramContext) {
            if (instance == null)
                instance = new GattManager(paramContext, paramHandler);
            GattManager localBleManager = instance;
            return localBleManager;
        }
    }

    /**
     * Null or empty values are dropped; others go out as what 2 with the length in arg1, the same
     * layout ConnectedThread uses for RFCOMM packets.
     */
    void handleCharacteristic(BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        byte[] arrayOfByte = paramBluetoothGattCharacteristic.getValue();
        if (this.logEnabled)
            LogUtil.error(logTag, "R = " + HexUtil.toHex(arrayOfByte, arrayOfByte.length));
        if ((arrayOfByte == null) || (arrayOfByte.length <= 0))
            return;
        this.handler.obtainMessage(2, arrayOfByte.length, -1, arrayOfByte).sendToTarget();
    }

    private void readCharacteristic(BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        if ((this.bluetoothAdapter == null)
                || (this.gatt == null))
            return;
        this.gatt.readCharacteristic(paramBluetoothGattCharacteristic);
    }

    private boolean readRssi() {
        if (this.gatt == null)
            return false;
        return this.gatt.readRemoteRssi();
    }

    private boolean hasNoFailures() {
        return this.failureCode == 0;
    }

    public final void close() {
        if (this.gatt != null)
            this.gatt.close();
    }

    public final void disconnect() {
        if ((this.bluetoothAdapter == null)
                || (this.gatt == null))
            return;
        this.gatt.disconnect();
    }

    public final void writeCharacteristic(BluetoothGattCharacteristic paramBluetoothGattCharacteristic) {
        if ((this.bluetoothAdapter == null)
                || (this.gatt == null))
            return;
        LogUtil.error(logTag, "==== writeCharacteristic");
        this.gatt.writeCharacteristic(paramBluetoothGattCharacteristic);
    }

    /**
     * Call this after discovery, on a characteristic from getServices(); the completed descriptor
     * write is what sets debugEnabled.
     */
    public final void setNotification(BluetoothGattCharacteristic paramBluetoothGattCharacteristic, boolean paramBoolean) {
        BluetoothGattDescriptor localBluetoothGattDescriptor;
        if ((this.bluetoothAdapter == null) || (this.gatt == null))
            return;
        // setCharacteristicNotification only switches delivery on this side. The peripheral sends
        // nothing until the configuration descriptor below is written with the enable value.
        if (!this.gatt.setCharacteristicNotification(paramBluetoothGattCharacteristic, paramBoolean)) {
            if (this.logEnabled) {
                LogUtil.error(logTag, "register notify fail !");
            }
        }
        // Client Characteristic Configuration descriptor
        UUID localUUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
        BluetoothGattDescriptor localBluetoothGattDescriptor1 = paramBluetoothGattCharacteristic.getDescriptor(localUUID);
        // Polls every 10 ms while discovery may still be adding the descriptor, and gives up after
        // about 6.5 s, the reader's whole open budget, if it never appears.
        int tries = 0;
        for (localBluetoothGattDescriptor = localBluetoothGattDescriptor1; localBluetoothGattDescriptor == null; localBluetoothGattDescriptor = localBluetoothGattDescriptor1) {
            if (this.logEnabled) {
                LogUtil.error(logTag, "descriptor is null");
            }
            localBluetoothGattDescriptor1 = paramBluetoothGattCharacteristic.getDescriptor(localUUID);
            try {
                Thread.sleep(10L);
            } catch (InterruptedException localInterruptedException) {
                localInterruptedException.printStackTrace();
            }
            if (localBluetoothGattDescriptor1 == null && ++tries >= 650)
                return;

        }
        // Writes the enable value when turning notifications on and the disable value when turning
        // them off; the write finishes asynchronously in onDescriptorWrite.
        localBluetoothGattDescriptor.setValue(paramBoolean ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        if (localBluetoothGattDescriptor != null) {
            if (this.logEnabled) {
                LogUtil.error(logTag, "write descriptor");
            }
            this.gatt.writeDescriptor(localBluetoothGattDescriptor);
        }
    }

    /**
     * Returns false for a missing adapter, a null address or an unknown device, and true
     * otherwise, even before the link is up; the outcome arrives later as what 1 with arg1 3 or 1.
     */
    public final boolean connect(String paramString) {
        if ((this.bluetoothAdapter == null)
                || (paramString == null)) {
            return false;
        }
        // The device is looked up again only when the address changes, so repeated connects to the
        // same address reuse it.
        if (!paramString.equals(this.address)) {
            this.address = paramString;
            this.device = this.bluetoothAdapter.getRemoteDevice(paramString);
        }
        if (this.device == null)
            return false;
        // Any earlier GATT client is closed first, so each connect leaves one client open.
        if (this.gatt != null)
            this.gatt.close();
        // autoConnect false asks for a direct connection attempt instead of waiting for the device
        // to come into range.
        this.gatt = this.device.connectGatt(this.context, false, this.gattCallback);
        this.state = STATE_CONNECTING;
        this.handler.obtainMessage(1, this.state, -1).sendToTarget();
        if (this.gatt == null) {
            if (this.logEnabled)
                LogUtil.error(logTag, "mBluetoothGatt null.");
        } else {
            if (this.logEnabled)
                LogUtil.error(logTag, "Trying to create a new connection.");
            this.gatt.connect();
        }
        return true;
    }

    /**
     * Returns true when the Battery Level characteristic was found and a read was requested. It
     * returns false before discovery or when the device lacks the service, and any exception is
     * swallowed as false.
     */
    public final boolean readBatteryLevel() {
        try {
            UUID localUUID = BATTERY_SERVICE_UUID;
            BluetoothGattService localBluetoothGattService1 = getService(localUUID);
            BluetoothGattService localBluetoothGattService2 = localBluetoothGattService1;
            if (localBluetoothGattService2 != null) {
                BluetoothGattCharacteristic localBluetoothGattCharacteristic1 = localBluetoothGattService2.getCharacteristic(BATTERY_LEVEL_UUID);
                BluetoothGattCharacteristic localBluetoothGattCharacteristic2 = localBluetoothGattCharacteristic1;
                if (localBluetoothGattCharacteristic2 != null) {
                    instance.readCharacteristic(localBluetoothGattCharacteristic2);
                    boolean bool = true;
                    return bool;
                }
            }
        } catch (Exception localException) {
        }
        return false;
    }

    public final List getServices() {
        return gatt == null ? null : gatt.getServices();
    }

    /**
     * gatt must already be set by connect(). The result only says whether discovery started;
     * completion arrives as what 3.
     */
    public final boolean discoverServices() {
        return gatt.discoverServices();
    }
}
