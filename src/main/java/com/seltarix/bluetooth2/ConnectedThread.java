/*
 * Owns an established RFCOMM socket. run() reads bytes into a 1024-byte buffer, splits them into
 * length-prefixed packets and posts each to the owner's handler, while write() sends bytes on the
 * caller's thread. A packet is one leading byte, a two-byte big-endian length n, then n more
 * bytes. cancel() sets the closed flag, which makes isReady() false at once, and closes the
 * socket, so a blocked read throws and run() ends by setting the owner's state to 0.
 */
package com.seltarix.bluetooth2;

import android.bluetooth.BluetoothSocket;

import com.edog.ELibrary;
import com.seltarix.crypto.HexUtil;
import com.seltarix.log.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

final class ConnectedThread extends Thread {
    /**
     * Set only by cancel() and read by isReady().
     */
    private boolean closed;
    private final InputStream inputStream;
    private final OutputStream outputStream;
    private final BluetoothSocket socket;

    static {
        ELibrary.getLibrary().i1("Njc2");
    }

    public ConnectedThread(BluetoothChatService service, BluetoothSocket socket) {
        super();
        closed = false;
        this.owner = service;
        this.socket = socket;
        // If either stream cannot be obtained, the error is only logged and that field stays null.
        InputStream localInputStream = null;
        OutputStream localOutputStream = null;
        try {
            InputStream localInputStream1 = socket.getInputStream();
            localInputStream = localInputStream1;
            OutputStream localOutputStream1 = socket.getOutputStream();
            localOutputStream = localOutputStream1;
        } catch (IOException localIOException) {
            LogUtil.error(BluetoothChatService.logTag, "temp sockets not created" + localIOException);
        }
        this.inputStream = localInputStream;
        this.outputStream = localOutputStream;
    }

    /**
     * Big-endian 16-bit length from bytes 1 and 2: bytes 0x01 0x2C give 300, so that packet is
     * complete at 303 bytes.
     */
    private static int readLength(byte[] paramArrayOfByte) {
        return (paramArrayOfByte[1] & 0xFF) << 8 | (paramArrayOfByte[2] & 0xFF);
    }

    public final void cancel() {
        closed = true;
        try {
            socket.close();
        } catch (IOException e) {
            LogUtil.error(BluetoothChatService.logTag, "close() of connect socket failed" + e);
        }
    }

    public final boolean isReady() {
        return !closed && outputStream != null && socket.isConnected();
    }

    @Override
    public final void run() {
        byte[] arrayOfByte = new byte[1024];
        // k is the body length of the packet at the start of the buffer, 0 while not yet known; j
        // counts the buffered bytes.
        int k = 0;

        int j = 0;
        try {
            while (true) {
                if (j >= arrayOfByte.length) {
                    // Buffer filled without completing a packet; discard it
                    j = 0;
                    k = 0;
                }
                // Each read is capped at 300 bytes and at the free space left, so it never writes
                // past the end of the buffer.
                int count = this.inputStream
                        .read(arrayOfByte, j, Math.min(300, arrayOfByte.length - j));
                // read() returns -1 at end of stream; turning that into an IOException takes the
                // same exit as a dropped link.
                if (count < 0) {
                    throw new IOException("end of stream");
                }
                j += count;
                String msg = HexUtil.toHex(arrayOfByte, j);
                LogUtil.error(BluetoothChatService.logTag, "收到的数据ConnectedThread readbuf = " + msg);
                // Bytes 1 and 2 of a packet give its length; the packet is complete at length + 3 bytes
                if ((j >= 3) && (k == 0)) {
                    byte[] data = new byte[2];
                    for (int i = 0; i < 2; i++) {
                        data[i] = arrayOfByte[(i + 1)];
                    }
                    k = Integer.parseInt(HexUtil.toHex(data), 16);
                }
                while ((j >= k + 3) && (k > 0)) {
                    // Message what 2 carries a copy of one packet with arg1 set to its length.
                    // Bytes past the packet end stay in the buffer as the start of the next one.
                    int len = k + 3;
                    byte[] packet = new byte[len];
                    System.arraycopy(arrayOfByte, 0, packet, 0, len);
                    this.owner.handler
                            .obtainMessage(
                                    2,
                                    len, -1, packet)
                            .sendToTarget();
                    // The leftover bytes move to index 0: with j = 310 and a 303-byte packet, 7
                    // bytes shift down, j becomes 7, and their header gives the next k.
                    System.arraycopy(arrayOfByte, len, arrayOfByte, 0, j - len);
                    j -= len;
                    k = (j >= 3) ? readLength(arrayOfByte) : 0;
                }
            }
        } catch (IOException localIOException) {
            LogUtil.error(BluetoothChatService.logTag, "disconnected" + localIOException);
            this.owner.setState(0);
        }
    }

    /**
     * Runs on the caller's thread; a failed write is logged and dropped, so the caller gets no
     * error.
     */
    public final void write(byte[] paramArrayOfByte) {
        try {
            outputStream.write(paramArrayOfByte);
            outputStream.flush();
        } catch (IOException e) {
            LogUtil.error(BluetoothChatService.logTag, "Exception during write" + e);
        }
    }

    public final void writeChunk(byte[] paramArrayOfByte) {
        write(paramArrayOfByte);
    }

    private BluetoothChatService owner;
}
