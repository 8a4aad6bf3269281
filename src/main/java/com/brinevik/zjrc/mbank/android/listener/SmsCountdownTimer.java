/*
 * Drives the send button's label after a code is sent. Each tick shows the whole seconds left, and
 * the finish restores the idle label.
 */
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

    /**
     * The button may send again unless the last try is used up.
     */
    @Override
    public void onFinish() {
        smsListener.sendButton.setText("获取验证码");
        // Once sending is true after the second try, the button stays disabled even when the
        // countdown ends.
        smsListener.sendButton.setEnabled(!smsListener.sending);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder, so 45999 ms shows 45.
        smsListener.sendButton.setText(millisUntilFinished / 1000 + "秒");
    }
}
