package com.talridex.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;

class SmsMessage1_3SendFailureReceiver extends BroadcastReceiver {
    /**
     * Holds its sender, so the sender stays reachable while this receiver is registered.
     */
    final  SmsMessage1_3 owner;

    static {
        ELibrary.getLibrary().i1("NzIx");
    }

    SmsMessage1_3SendFailureReceiver(SmsMessage1_3 owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
