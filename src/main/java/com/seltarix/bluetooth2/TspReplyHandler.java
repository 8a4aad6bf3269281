/*
 * Runs on the connection's message thread and turns transport messages into the fields that
 * TspConnection's blocked callers poll. Message 1 copies arg1 into connectionState; message 2
 * parses one reply frame, unwraps it when a session key is set and the payload starts with 01, and
 * fills the shared response. Other message codes are ignored.
 */
package com.seltarix.bluetooth2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seltarix.crypto.CryptoHelper;
import com.seltarix.crypto.HexUtil;
import com.seltarix.reader.ApduResponse;
import com.edog.ELibrary;
import com.seltarix.reader.CardHandle;

// 用于处理从Q2T返回过来的信息
final class TspReplyHandler extends Handler {
    static {
        ELibrary.getLibrary().i1("Njc4");
    }

    private final CardHandle session;
    private TspConnection owner;

    TspReplyHandler(TspConnection owner, Looper looper,
                  CardHandle session) {
        super(looper);
        this.owner = owner;
        this.session = session;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            owner.connectionState = msg.arg1;
            return;
        }
        if (msg.what != 2) {
            return;
        }
        // One frame: a start byte, the payload length (2 bytes, high first), then the payload,
        // which is the answer data followed by its status word.
        byte[] frame = (byte[]) msg.obj;
        // Length bytes 00 04 take a four-byte payload from frame[3] through frame[6].
        int length = (frame[1] & 0xFF) << 8 | (frame[2] & 0xFF);
        byte[] payload = new byte[length];
        System.arraycopy(frame, 3, payload, 0, length);
        if (session.sessionKey != null && session.sessionKey.length() != 0 && payload.length > 0 && payload[0] == 1) {
            // A wrapped answer: 01, then the length-prefixed answer under the session key.
            String wrapped = HexUtil.bytesToHex(payload).substring(2);
            byte[] plain = HexUtil.hexToBytes(new CryptoHelper().encrypt(wrapped, session.sessionKey, false));
            // The unwrapped bytes start with their own two-byte length; 00 03 keeps the next three
            // bytes.
            payload = new byte[(plain[0] & 0xFF) << 8 | (plain[1] & 0xFF)];
            System.arraycopy(plain, 2, payload, 0, payload.length);
        }
        // Under two bytes there is no status word, so the reply is dropped and sw stays 0, keeping
        // sendCommand waiting.
        if (payload.length < 2) {
            return;
        }
        ApduResponse response = owner.response;
        response.length = payload.length - 2;
        System.arraycopy(payload, 0, response.data, 0, response.length);
        // sw is written after length and data, since sendCommand takes a nonzero sw as the reply
        // being ready; trailing 90 00 gives 0x9000.
        response.sw = (payload[payload.length - 2] & 0xFF) << 8 | (payload[payload.length - 1] & 0xFF);
    }
}
