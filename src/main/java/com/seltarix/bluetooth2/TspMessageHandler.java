package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltarix.crypto.DeviceFlags;
import com.seltarix.reader.ApduResponse;
import com.edog.ELibrary;

/**
 * Receives GattManager messages on the tspMessage looper, and handleMessage ignores every message.
 */
final class TspMessageHandler extends Handler {
    private BleTspClient owner;


    static {
        ELibrary.getLibrary().i1( "Njcz" );
    }


    TspMessageHandler(BleTspClient bleTspClient, Looper looper) {
        super( looper );
        this.owner = bleTspClient;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            owner.mConnectionState = message.arg1;
        } else if (message.what == 3) {
            owner.mDataRead = true;
        } else if (message.what == 2) {
            receive((byte[]) message.obj, message.arg1);
        }
    }

    /**
     * Collects the notified pieces of one answer frame; once it is whole, its payload (data, then
     * the status word) goes to the reader's receive buffer.
     */
    private void receive(byte[] chunk, int count) {
        int head = DeviceFlags.pinRequired ? 5 : 3;
        if (BleTspClient.receiveOffset == 0) {
            if (DeviceFlags.pinRequired) {
                // start, length (low byte first), command, separator, data, XOR, end
                BleTspClient.receiveLength = ((chunk[1] & 0xFF) | (chunk[2] & 0xFF) << 8) + 7;
            } else {
                // start, length (high byte first), data; keyImported frames end with a CRC16
                BleTspClient.receiveLength = ((chunk[1] & 0xFF) << 8 | (chunk[2] & 0xFF)) + (DeviceFlags.keyImported ? 5 : 3);
            }
            owner.mRecvData = new byte[BleTspClient.receiveLength];
        }
        int n = Math.min(count, BleTspClient.receiveLength - BleTspClient.receiveOffset);
        System.arraycopy(chunk, 0, owner.mRecvData, BleTspClient.receiveOffset, n);
        BleTspClient.receiveOffset += n;
        if (BleTspClient.receiveOffset < BleTspClient.receiveLength) {
            return;
        }
        int payload = BleTspClient.receiveLength - head - (DeviceFlags.pinRequired || DeviceFlags.keyImported ? 2 : 0);
        BleTspClient.receiveOffset = 0;
        if (payload < 2) {
            return;
        }
        ApduResponse buffer = owner.mRcvBuff;
        buffer.length = payload - 2;
        System.arraycopy(owner.mRecvData, head, buffer.data, 0, buffer.length);
        buffer.sw = (owner.mRecvData[head + payload - 2] & 0xFF) << 8 | (owner.mRecvData[head + payload - 1] & 0xFF);
    }
}
