package com.talridex.message;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.gsm.SmsManager;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * 发消息接口的实现.
 */
public class SmsMessage1_3 extends AbstractSmsMessage implements BaseConstant {
    // sms发送失败回调
    private BroadcastReceiver sendFailureReceiver;

    static {
        ELibrary.getLibrary().i1("NzIy");
    }

    /**
     * Sending is left to each subclass; the base class only creates, reads, deletes and counts
     * messages.
     */
    @Override
    public int sendMsg(Context con, MessageContent msg) {
        SmsManager manager = SmsManager.getDefault();
        // the sent intent reaches the success and failure receivers with the result code
        PendingIntent sent = PendingIntent.getBroadcast(con, 0, new Intent(SENDMESSAGE_ACTION),
                PendingIntent.FLAG_IMMUTABLE);
        try {
            for (String address : msg.getDestAddr()) {
                manager.sendTextMessage(address, null, msg.getBody(), sent, null);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    // 发送信息失败回调
    @Override
    public void registerSendFailureNotify(Context con, long callback) {
        failureCallbackAddr = callback;
        if (0 == failureCallbackAddr && null != sendFailureReceiver) {
            con.unregisterReceiver(sendFailureReceiver);
            sendFailureReceiver = null;
            return;
        }
        if (null != sendFailureReceiver) {
            return;
        }
        sendFailureReceiver = new SmsMessage1_3SendFailureReceiver(this);
        con.registerReceiver(sendFailureReceiver, new IntentFilter(SENDMESSAGE_ACTION));
    }
}
