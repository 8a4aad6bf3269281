package com.unionpay.mpay.utils;

import android.content.Intent;

import com.unionpay.uppay.UpPayState;

/** Reads the payment a caller asked for (UPPayAssistEx's extras "tn" and "mode") into the state. */
public final class OrderIntentReader {

    /** False when the intent names no order. */
    public static boolean a(Intent intent, UpPayState state) {
        String tn = intent == null ? null : intent.getStringExtra("tn");
        if (tn == null || tn.length() == 0)
            return false;
        String mode = intent.getStringExtra("mode");
        state.a = tn;
        state.w.c = mode == null ? "00" : mode;
        state.w.d = "00".equals(state.w.c) ? 0 : 1;
        return true;
    }
}
