/*
 * Drives the countdown on a StatusButtonLayout label, one message per second, then restores the
 * original text and re-enables the owner.
 */
package com.unionpay.uppay.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

/**
 * StatusButtonLayout 状态更新使用的Handler
 * 
 */
final class ResultHandler extends Handler {
    final StatusButtonLayout owner;
    final String firstText;
    final String secondText;

    static {
        ELibrary.getLibrary().i1("MTAyMQ==");
    }

    ResultHandler(StatusButtonLayout owner, String s1, String s2) {
        super();

        this.owner = owner;
        this.firstText = s1;
        this.secondText = s2;
    }

    @Override
    public void handleMessage(Message msg) {
        // what is the seconds left; 0 sends the finish message (-1), which restores the text.
        if (msg.what > 0) {
            owner.label.setTextColor(owner.progressColor);
            owner.label.setText(msg.what + secondText);
            // Each tick re-posts itself with one second less: starting at 3 shows 3, 2, 1, then 0
            // sends -1 at once, so the text returns after about three seconds.
            sendEmptyMessageDelayed(msg.what - 1, 1000);
        } else if (msg.what == 0) {
            StatusButtonLayout.sendFinishMessage(this);
        } else {
            owner.label.setTextColor(Color.BLACK);
            owner.label.setText(firstText);
            owner.setEnabled(true);
        }
    }
}
