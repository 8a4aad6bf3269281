package com.seltarix.bluetooth;

import android.os.Message;

/**
 * Turns a card status word into the step code reported to the caller (message what) and a
 * result flag: 2 done, 1 still waiting for the key's button, 0 failed. A wrong PIN (63Cx) gives
 * the retries left in obj: code 17 while changing the PIN (categories 2 and 5), else 3.
 */
public final class MessageCodeMapper {
    public static int resultFlag;

    public static void mapCodeToMessage(int sw, int category, Message message) {
        message.obj = null;
        if (sw == 0 || sw == 0x9000) {
            message.what = 0;
            resultFlag = 2;
        } else if ((sw & 0xFF00) == 0x6C00) {
            message.what = 13;
            resultFlag = 1;
        } else if ((sw & 0xFFF0) == 0x63C0 || sw == 0x6983) {
            message.what = category == 2 || category == 5 ? 17 : 3;
            message.obj = sw == 0x6983 ? 0 : sw & 0x0F;
            resultFlag = 0;
        } else {
            message.what = 8;
            resultFlag = 0;
        }
    }
}
