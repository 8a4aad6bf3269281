package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;

import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * Serial-port (RFCOMM) link to the paired reader. state is 0 closed, 2 connecting, 3 connected;
 * each change goes to the handler as what 1, and each read as what 2 (StreamReader).
 */
final class BluetoothLink {
    static String logTag = "<" + BluetoothLink.class.getName() + ">";
    final Handler handler;
    InputStream inputStream;
    volatile boolean running;
    volatile int state;
    private BluetoothSocket socket;

    BluetoothLink(Context context, Handler handler) {
        this.handler = handler;
    }

    /** Connects, on its own thread, to the first paired device. */
    void open() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> bonded = adapter == null ? null : adapter.getBondedDevices();
        if (bonded == null || bonded.isEmpty()) {
            setState(0);
            return;
        }
        final BluetoothDevice device = bonded.iterator().next();
        setState(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    socket = device.createRfcommSocketToServiceRecord(BluetoothChatService.SPP_UUID);
                    socket.connect();
                    inputStream = socket.getInputStream();
                    running = true;
                    setState(3);
                    new Thread(new StreamReader(BluetoothLink.this)).start();
                } catch (IOException e) {
                    LogUtil.error(logTag, "connect failed " + e);
                    setState(0);
                }
            }
        }).start();
    }

    void send(String hex) {
        try {
            socket.getOutputStream().write(HexUtil.hexToBytes(hex));
        } catch (Exception e) {
            LogUtil.error(logTag, "send failed " + e);
        }
    }

    void close() {
        running = false;
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException e) {
            LogUtil.error(logTag, "close failed " + e);
        }
        setState(0);
    }

    void handleDisconnect() {
        running = false;
        setState(0);
    }

    private void setState(int newState) {
        state = newState;
        handler.obtainMessage(1, newState, -1).sendToTarget();
    }
}
