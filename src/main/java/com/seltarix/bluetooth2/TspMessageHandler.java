package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.DeviceFlags;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.edog.ELibrary;

import java.util.Arrays;

/**
 * Receives GattManager messages on the tspMessage looper: the link state, the end of service
 * discovery, and the notified pieces of an answer.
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
        byte[] answer = Arrays.copyOfRange(owner.mRecvData, head, head + Math.max(payload, 0));
        String sessionKey = owner.mRequest.sessionKey;
        if (sessionKey != null && sessionKey.length() != 0 && answer.length > 0 && answer[0] == 1) {
            // A wrapped answer: 01, then the length-prefixed answer under the session key.
            byte[] plain = HexUtil.hexToBytes(new CryptoHelper().encrypt(HexUtil.bytesToHex(answer).substring(2), sessionKey, false));
            answer = Arrays.copyOfRange(plain, 2, 2 + ((plain[0] & 0xFF) << 8 | (plain[1] & 0xFF)));
        }
        if (answer.length < 2) {
            return;
        }
        ApduResponse buffer = owner.mRcvBuff;
        buffer.length = answer.length - 2;
        System.arraycopy(answer, 0, buffer.data, 0, buffer.length);
        buffer.sw = (answer[answer.length - 2] & 0xFF) << 8 | (answer[answer.length - 1] & 0xFF);
    }
}
