/*
 * Makes one outgoing RFCOMM connection to a chosen device and passes the connected socket to
 * BluetoothChatService.connected(). The constructor stops discovery and builds the socket. On
 * certain Android 4.0/4.1 builds it uses a reflected channel-6 insecure socket, and elsewhere a
 * secure or insecure SPP socket; any failure leaves the socket null. run() then connects, blocking
 * until success or an IOException, and on failure reports connectionFailed() and sets state 0.
 * cancel() closes the socket, which aborts a connect() still in progress.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.util.Log;

import com.edog.ELibrary;
import com.seltarix.log.LogUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

final class ConnectThread extends Thread {
    private final BluetoothDevice device;
    private final BluetoothSocket socket;

    static {
        ELibrary.getLibrary().i1("Njc1");
    }

    public ConnectThread(BluetoothChatService service, BluetoothDevice dev) {
        this.owner = service;
        // Discovery is cancelled before the socket is built because an ongoing inquiry slows
        // RFCOMM connects; run() cancels it again in case discovery restarted after construction.
        service.bluetoothAdapter.cancelDiscovery();
        this.device = dev;
        BluetoothSocket localBluetoothSocket = null;
        try {
            int i;
            // These Android 4.0/4.1 devices use the hidden createInsecureRfcommSocket on channel 6
            if (((Build.VERSION.RELEASE.startsWith("4.0."))
                    && ((Build.MANUFACTURER.equals("samsung"))
                    || (Build.MANUFACTURER.equals("HTC"))
                    || (Build.MANUFACTURER.equals("Sony")))) ||
                    ((Build.VERSION.RELEASE.startsWith("4.1."))
                            && (Build.MANUFACTURER
                            .equals("samsung")))) {
                // i is a flag: 1 for the listed combinations, e.g. a samsung phone on release
                // 4.1.2, and 0 for all others, such as any 4.2 build.
                i = 1;
            } else {
                i = 0;
            }
            if (i != 0) {
                // Each reflection failure is printed and leaves the socket null instead of falling
                // back to the UUID path, so run() reports the connection as failed.
                try {
                    localBluetoothSocket =
                            (BluetoothSocket) dev.getClass()
                                    .getMethod(
                                            "createInsecureRfcommSocket",
                                            new Class[]{Integer.TYPE})
                                    .invoke(dev, new Object[]{6});
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                    localBluetoothSocket = null;
                } catch (NoSuchMethodException e2) {
                    e2.printStackTrace();
                    localBluetoothSocket = null;
                } catch (IllegalArgumentException e2) {
                    e2.printStackTrace();
                    localBluetoothSocket = null;
                } catch (IllegalAccessException e2) {
                    e2.printStackTrace();
                    localBluetoothSocket = null;
                } catch (InvocationTargetException e2) {
                    e2.printStackTrace();
                    localBluetoothSocket = null;
                }
            } else if (LibLoader.isSupported()) {
                localBluetoothSocket = dev.createRfcommSocketToServiceRecord(BluetoothChatService.SPP_UUID);
            } else {
                localBluetoothSocket = dev.createInsecureRfcommSocketToServiceRecord(BluetoothChatService.SPP_UUID);
            }
            LogUtil.info(BluetoothChatService.logTag, "[SocketThread] Constructure: Get a BluetoothSocket for a connection, create Rfcomm");
        } catch (Exception e) {
            Log.e(BluetoothChatService.logTag, "create() failed", e);
        }
        this.socket = localBluetoothSocket;
    }

    public final void cancel() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            LogUtil.error(BluetoothChatService.logTag, "close() of connect socket failed" + e);
        }
    }

    @Override
    public final void run() {
        LogUtil.verbose(BluetoothChatService.logTag, "BEGIN mConnectThread");
        setName("ConnectThread");
        this.owner.bluetoothAdapter.cancelDiscovery();
        // A null socket means creation failed in the constructor; it is reported the same way as a
        // failed connect().
        if (this.socket == null) {
            this.owner.connectionFailed();
            this.owner.setState(0);
            return;
        }
        try {
            this.socket.connect();
        } catch (IOException localIOException) {
            // connectionFailed() is called before the close and before state 0 is set, so the
            // owner hears of the failure first; the socket is closed because it will not be
            // reused.
            this.owner.connectionFailed();
            LogUtil.error(BluetoothChatService.logTag, "unable to connect() socket during connection failure");
            localIOException.printStackTrace();
            try {
                this.socket.close();
            } catch (IOException localIOException1) {
                LogUtil.error(BluetoothChatService.logTag, "unable to close() socket during connection failure" + localIOException1);
            }
            this.owner.setState(0);
            return;
        }
        // connectThread is cleared under the owner's lock before connected() runs, so the owner no
        // longer refers to this finished thread when it takes over the socket.
        synchronized (this.owner) {
            this.owner.connectThread = null;
        }
        BluetoothChatService localBluetoothChatService = this.owner;
        BluetoothSocket localBluetoothSocket = this.socket;
        BluetoothDevice localBluetoothDevice = this.device;
        localBluetoothChatService.connected(localBluetoothSocket);
    }

    private BluetoothChatService owner;
}
