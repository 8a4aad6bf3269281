/*
 * Click handler for the get-code button. Each click not blocked by sending posts SendingDialogTask
 * and starts a SendSmsTask thread with payload as the request body. The listener holds the state
 * those tasks share: the try counter, the sending flag, the received code, the phone tail, the
 * progress dialog and the countdown timer that drives the button text.
 */
package com.brinevik.zjrc.mbank.android.listener;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.edog.ELibrary;

import org.apache.http.client.HttpClient;

public class SmsCodeListener implements View.OnClickListener {
    Button sendButton;
    Context context;
    Handler handler;
    private String payload;
    private TextView phoneInput;
    private String phoneNumber;
    ProgressDialog progressDialog;
    String smsCode;
    String phoneTail;
    HttpClient httpClient;
    /**
     * Set by the second SendSmsTask run and not cleared after it, since SendFinishTask clears it
     * only while retryCount is below 2.
     */
    boolean sending;
    SmsCountdownTimer countDownTimer;
    int retryCount;

    // Initialises the native library for this class
    static {
        ELibrary.getLibrary().i1("MTYyMw==");
    }

    public SmsCodeListener(Handler handler, Context context, String payload, TextView textView, String phoneTail,
            String phoneNumber, Button sendButton) {
        this.retryCount = 0;
        this.sending = false;
        // A 60-second countdown that ticks once per second.
        this.countDownTimer = new SmsCountdownTimer(this, 60000, 1000);
        this.handler = handler;
        this.context = context;
        this.payload = payload;
        this.phoneInput = textView;
        this.phoneTail = phoneTail;
        this.phoneNumber = phoneNumber;
        this.sendButton = sendButton;
        // Calling onFinish directly sets the idle button text and enables the button, because
        // sending is still false here.
        this.countDownTimer.onFinish();
    }

    /**
     * Sends the SMS code request unless sending is blocked (the last try is used up).
     */
    @Override
    public void onClick(View v) {
        if (!sending) {
            handler.post(new SendingDialogTask(this));
            new Thread(new SendSmsTask(this, payload)).start();
        }
    }
}
