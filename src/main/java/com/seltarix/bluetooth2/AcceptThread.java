/*
 * Listens on an RFCOMM service record for the SPP UUID and hands each incoming socket to the
 * owning BluetoothChatService. The constructor opens the server socket; if listening fails, it
 * sets state 0 and leaves the socket null. run() then blocks in accept() in a loop until the
 * owner's state reaches 3, and under the owner's lock keeps or closes each socket by that state.
 * cancel() closes the server socket, which makes a blocked accept() throw and so ends run().
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;

import com.edog.ELibrary;
import com.seltarix.log.LogUtil;

import java.io.IOException;

final class AcceptThread extends Thread {
    private final BluetoothServerSocket serverSocket;

    static {
        ELibrary.getLibrary().i1("Njc0");
    }

    public AcceptThread(BluetoothChatService service) {
        BluetoothServerSocket localServerSocket;
        this.owner = service;
        try {
            // When isSupported() is true the listen is secure and authenticated; otherwise the
            // insecure variant, which needs no pairing, is used. Both publish the same name and
            // SPP_UUID.
            if (LibLoader.isSupported()) {
                localServerSocket = service.bluetoothAdapter
                        .listenUsingRfcommWithServiceRecord(
                                "BluetoothChat",
                                BluetoothChatService.SPP_UUID);
            } else {
                localServerSocket = service.bluetoothAdapter
                        .listenUsingInsecureRfcommWithServiceRecord(
                                "BluetoothChat",
                                BluetoothChatService.SPP_UUID);
            }
        } catch (IOException e) {
            LogUtil.error(BluetoothChatService.logTag, "listen() failed" + e);
            // State 0 is set here so the owner sees the failed listen; run() later finds the null
            // socket and sets 0 again before returning.
            service.setState(0);
            this.serverSocket = null;
            return;
        }
        this.serverSocket = localServerSocket;
    }

    public final void cancel() {
        try {
            if (serverSocket != null) {
                serverSocket.close();
            }
        } catch (IOException e) {
            LogUtil.error(BluetoothChatService.logTag, "close() of server failed" + e);
        }
    }

    @Override
    public final void run() {
        setName("AcceptThread");
        // The state is read on each pass without the lock; once it is 3 no further accept() is
        // started.
        while (this.owner.state != 3) {
            BluetoothSocket localBluetoothSocket;
            try {
                if (this.serverSocket == null) {
                    this.owner.setState(0);
                    return;
                }
                localBluetoothSocket = this.serverSocket.accept();
            } catch (IOException localIOException) {
                // An IOException from accept(), as after cancel() closes the server socket, ends
                // the thread without changing the state.
                return;
            }
            if (localBluetoothSocket != null) {
                // The switch reads the state under the owner's lock, the same lock ConnectThread
                // takes when it clears connectThread.
                synchronized (this.owner) {
                    switch (this.owner.state) {
                        // In states 0 and 3 the incoming link is not wanted, so it is closed; in 1
                        // and 2 it becomes the owner's connection through connected().
                        case 0:
                        case 3:
                            try {
                                localBluetoothSocket.close();
                            } catch (IOException localIOException1) {
                                LogUtil.error(BluetoothChatService.logTag, "Could not close unwanted socket" + localIOException1);
                            }
                            break;
                        case 1:
                        case 2: {
                            BluetoothChatService localBluetoothChatService = this.owner;
                            localBluetoothSocket.getRemoteDevice();
                            localBluetoothChatService.connected(localBluetoothSocket);
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * The service whose adapter, state and connected() this thread uses.
     */
    private BluetoothChatService owner;
}
