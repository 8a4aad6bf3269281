package com.talridex.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.edog.ELibrary;
import com.talridex.base.BaseUtils;

public abstract class AbstractSmsMessage extends Message {
    // sms发送成功回调
    protected long successCallbackAddr;
    // sms发送失败回调
    protected long failureCallbackAddr;
    // sms接收成功回调
    protected long recivedCallbackAddr;
    /**
     * Each receiver is registered at most once; registering a zero callback unregisters it.
     */
    private BroadcastReceiver sendSuccessReceiver;
    private BroadcastReceiver messageArrivedReceiver;
    private static final Uri SMSContent_Uri = Uri.parse("content://sms/");
    // 发送短信的IntentFilter action
    public final String SENDMESSAGE_ACTION = "com.talridex.message.SENDMESSAGE";

    /**
     * A zero callback address means no callback is registered.
     */
    public AbstractSmsMessage() {
        this.successCallbackAddr = 0;
        this.failureCallbackAddr = 0;
        this.recivedCallbackAddr = 0;
    }
    /**
     * @param con 上下文
     * @hide
     */
    @Override
    public String createMessage(Context con, MessageContent msg, String address) {
        // Without a recipient list nothing is written and null is returned.
        if (null == msg.getDestAddr()) {
            return null;
        }
        // A null folder defaults to draft.
        address = address == null ? "draft" : address;
        ContentValues values = new ContentValues();
        // Empty body or subject are left out of the inserted row.
        if (!BaseUtils.isEmpty(msg.getBody())) {
            values.put("body", msg.getBody());
        }

        if (!BaseUtils.isEmpty(msg.getSubject())) {
            values.put("subject", msg.getSubject());
        }

        values.put("read", msg.getDoesRead());
        // Only the first recipient is stored, so destAddr must hold at least one entry.
        values.put("address", msg.getDestAddr()[0]);
        Uri newSms =
                con.getContentResolver().insert(
                        Uri.withAppendedPath(SMSContent_Uri,
                        address), values);
        return newSms.getLastPathSegment();
    }
    /**
    * @param con 上下文
     * @hide
     */
    @Override
    public int deleteMessage(Context con, String address) {
        // address is appended to the base URI as a path segment; zero deleted rows gives -1, any
        // other count gives 0.
        Uri uri = Uri.withAppendedPath(SMSContent_Uri, address);
        int rst = con.getContentResolver().delete(uri, null, null);
        if (0 == rst) {
            return -1;
        }
        return 0;
    }

    /**
     * @param con 上下文
     * @hide
     */
    @Override
    public MessageContent getMessageFromIndex(Context con, String folder,
            int index) {
        // A null folder defaults to draft, as in createMessage.
        folder = folder == null ? "draft" : folder;
        MessageContent msg = new MessageContent();
        Uri uri = Uri.withAppendedPath(SMSContent_Uri, folder);
        Cursor c = con.getContentResolver().query(uri, null, null, null, null);
        if (null == c) {
            return null;
        }
        // index is zero-based; a position out of range closes the cursor and returns null.
        if (!c.moveToPosition(index)) {
            c.close();
            return null;
        }
        msg.setBody(c.getString(c.getColumnIndex("body")));
        msg.setDate(c.getLong(c.getColumnIndex("date")));
        msg.setDestAddr(new String[] { c.getString(c.getColumnIndex("address")) });
        // Only a stored read value of 1 counts as read here.
        msg.setDoesRead(c.getInt(c.getColumnIndex("read")) == 1);
        msg.setMsgId(c.getString(c.getColumnIndex("_id")));
        msg.setMsgType(0);
        msg.setSubject(c.getString(c.getColumnIndex("subject")));
        c.close();
        return msg;
    }

    /**
     * 将数据库的一条内容生成到MessageContent
     * @param c
     * @return
     */
    private MessageContent getContent(Cursor c) {
        // Maps the cursor's current row; the cursor must already be on a row and is neither moved
        // nor closed here.
        MessageContent msg = new MessageContent();
        msg.setMsgId(c.getString(c.getColumnIndex("_id")));
        msg.setBody(c.getString(c.getColumnIndex("body")));
        msg.setDate(c.getLong(c.getColumnIndex("date")));
        String[] addr = new String[] { c.getString(c.getColumnIndex("address")) };
        msg.setDestAddr(addr);
        // Any non-zero read value counts as read here.
        msg.setDoesRead(c.getInt(c.getColumnIndex("read")) != 0);
        msg.setMsgType(0);
        msg.setSubject(c.getString(c.getColumnIndex("subject")));
        return msg;
    }

    @Override
    public int[] getMessageQuantity(Context con, String address) {
       return  getMessageQuantity(con, SMSContent_Uri, address);
    }

    @Override
    public void registerArrivedNotify(Context con, long callback) {
        // The callback is stored before any check, so zero clears it even when no receiver exists.
        recivedCallbackAddr = callback;
        if (0 == recivedCallbackAddr && null != messageArrivedReceiver) {
            con.unregisterReceiver(messageArrivedReceiver);
            messageArrivedReceiver = null;
            return;
        }
        // Already registered: only the stored callback changes, so no second registration is made.
        if (null != messageArrivedReceiver) {
            return;
        }
        messageArrivedReceiver = new BroadcastReceiver() {
            static {
                ELibrary.getLibrary().i1("NzE4");
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                BaseUtils.log("SMS arrived, callback " + recivedCallbackAddr);
            }
        };

        IntentFilter intentFilter = new IntentFilter();
        // Incoming SMS broadcasts only arrive when the app holds the RECEIVE_SMS permission.
        intentFilter.addAction("android.provider.Telephony.SMS_RECEIVED");
        // Registered on con; unregistering later must use the same context or Android throws.
        con.registerReceiver(messageArrivedReceiver, intentFilter);
    }

    @Override
    public void registerSendSuccessNotify(Context con, long successCallback) {
        // Same rules as registerArrivedNotify: stored first, zero unregisters, no second
        // registration.
        successCallbackAddr = successCallback;

        if (0 == successCallbackAddr && null != sendSuccessReceiver) {
            con.unregisterReceiver(sendSuccessReceiver);
            sendSuccessReceiver = null;
            return;
        }
        if (null != sendSuccessReceiver) {
            return;
        }
        sendSuccessReceiver = new BroadcastReceiver() {
            static {
                ELibrary.getLibrary().i1("NzE3");
            }

            @Override
            public void onReceive(Context context, Intent intent) {
                if (getResultCode() == Activity.RESULT_OK) {
                    BaseUtils.log("SMS sent, callback " + successCallbackAddr);
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        // Only broadcasts carrying this app-defined action reach the receiver.
        intentFilter.addAction(SENDMESSAGE_ACTION);
        con.registerReceiver(sendSuccessReceiver, intentFilter);
    }
}
