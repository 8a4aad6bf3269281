package com.talridex.message;

import android.content.BroadcastReceiver;
import android.content.Context;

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
        return 0;
    }

    // 发送信息失败回调
    @Override
    public void registerSendFailureNotify(Context con, long callback) {
    }
}
