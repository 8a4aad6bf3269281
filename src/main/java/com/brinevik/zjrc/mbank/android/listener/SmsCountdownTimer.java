package com.brinevik.zjrc.mbank.android.listener;

import android.os.CountDownTimer;

import com.edog.ELibrary;

class SmsCountdownTimer extends CountDownTimer {
    final SmsCodeListener smsListener;

    // Initialises the native library for this class
    static {
        ELibrary.getLibrary().i1("MTYyNA==");
    }

    public SmsCountdownTimer(SmsCodeListener listener, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.smsListener = listener;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
