package com.talridex.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.edog.ELibrary;
import com.talridex.base.BaseUtils;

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
        if (getResultCode() != Activity.RESULT_OK) {
            BaseUtils.log("SMS not sent (" + getResultCode() + "), callback " + owner.failureCallbackAddr);
        }
    }
}
