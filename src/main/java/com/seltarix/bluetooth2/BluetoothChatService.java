/*
 * Manages a classic Bluetooth serial link through three worker threads: AcceptThread listens,
 * ConnectThread dials a device, and ConnectedThread owns the open socket. connect(), connected(),
 * restartListening() and stop2() cancel the threads they replace before starting the next one.
 * Each state change is posted to the handler as message 1 with the new state in arg1, and write()
 * sends only while connected.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.seltarix.log.LogUtil;

import java.util.UUID;

public final class BluetoothChatService {
    private static String unusedTag;
    private static final boolean DEBUG = false;
    private static int unusedCounter = 0;
    private static final String SERVICE_NAME = "BluetoothChat";
    private static int STATE_LISTEN = 1;
    private static int STATE_CONNECTING = 2;
    private static int STATE_CONNECTED = 3;
    private static String className = new Exception().getStackTrace()[0].getClassName();
    static String logTag = "<" + className + ">";
    static final UUID SPP_UUID = UUID.fromString( "00001101-0000-1000-8000-00805F9B34FB" );
    final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    final Handler handler;
    public int state = 0;
    private Context context;
    private AcceptThread acceptThread = null;
    ConnectThread connectThread = null;
    private ConnectedThread connectedThread = null;

    /**
     * This constructor leaves handler null, while setState() posts to handler.
     */
    private BluetoothChatService(Context context) {
        this.handler = null;
    }

    public BluetoothChatService(Context context, Handler handler) {
        this.handler = handler;
    }

    /**
     * Posts message 1 with arg1 set to the new state and arg2 set to -1; every state change goes
     * through here.
     */
    synchronized void setState(int state) {
        this.state = state;
        handler.obtainMessage( 1, state, -1 ).sendToTarget();
    }

    /**
     * The thread reference is taken under the lock but the write runs outside it, so a slow write
     * does not block the synchronized state methods.
     */
    private void writeConnected(byte[] bytes) {
        ConnectedThread connectedThread;
        synchronized (this) {
            if (state != STATE_CONNECTED)
                return;
            connectedThread = this.connectedThread;
        }
        connectedThread.writeChunk( bytes );
    }


    private synchronized int getState() {
        return this.state;
    }

    /**
     * Drops any dialing or connected thread, keeps an AcceptThread that is already running or
     * starts one, then reports the listen state.
     */
    final synchronized void restartListening() {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (this.acceptThread == null) {
            this.acceptThread = new AcceptThread( this );
            this.acceptThread.start();
        }
        setState( STATE_LISTEN );
    }

    void connectionFailed() {
        setState( STATE_LISTEN );
        Log.v( logTag, "connectionFailed" );
        restartListening();
    }

    private void connectionLost() {
        setState( STATE_LISTEN );
        Log.v( logTag, "connectionLost" );
        restartListening();
    }

    /**
     * Cancels all three threads, the listener included, and reports state 0.
     */
    public final synchronized void stop2() {
        LogUtil.debug( logTag, "BluetoothChatService   stop()" );
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }

        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        setState( 0 );
    }

    /**
     * A pending dial is cancelled only in the connecting state; any connected thread is always
     * dropped before the new ConnectThread starts.
     */
    public final synchronized void connect(BluetoothDevice bluetoothDevice) {
        LogUtil.debug( logTag, "connect mState=" + state );

        if ((state == STATE_CONNECTING) && (connectThread != null)) {
            connectThread.cancel();
            connectThread = null;
        }
        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        ConnectThread connectThread = new ConnectThread( this, bluetoothDevice );
        this.connectThread = connectThread;
        connectThread.start();
        setState( STATE_CONNECTING );
    }

    /**
     * Cancels the listener as well, so only one socket is served at a time once a link is up.
     */
    public final synchronized void connected(BluetoothSocket bluetoothSocket) {
        if (connectThread != null) {
            connectThread.cancel();
            connectThread = null;
        }

        if (connectedThread != null) {
            connectedThread.cancel();
            connectedThread = null;
        }
        if (acceptThread != null) {
            acceptThread.cancel();
            acceptThread = null;
        }
        ConnectedThread connectedThread = new ConnectedThread( this, bluetoothSocket );
        this.connectedThread = connectedThread;
        connectedThread.start();
        setState( STATE_CONNECTED );
    }

    // Sends the data in chunks of at most 40 bytes
    public final void write(byte[] bytes) {
        ConnectedThread connectedThread;

        synchronized (this) {
            if (state != STATE_CONNECTED)
                return;
            connectedThread = this.connectedThread;
        }
        // For example 100 bytes give count 2: two 40-byte pieces, then a final piece of 20; an
        // empty array sends nothing.
        int sendLen = bytes.length;
        int count = sendLen / 40;
        for (int i = 0; ; i++) {

            if (i >= count) {
                if (sendLen % 40 != 0) {
                    byte[] sendBuff = new byte[ sendLen - count * 40 ];
                    System.arraycopy( bytes, count * 40, sendBuff, 0, sendLen - count * 40 );
                    connectedThread.write( sendBuff );
                }
                return;

            }
            byte[] sendData = new byte[ 40 ];
            System.arraycopy( bytes, i * 40, sendData, 0, 40 );
            connectedThread.write( sendData );
        }
    }
}
