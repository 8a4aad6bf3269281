package com.talridex.message;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * Holds one message record as read from or written to the SMS provider.
 */
public final class MessageContent implements BaseConstant {

    private String msgId;
    private int msgType;
    private String subject;
    private String body;
    private String[] destAddr;
    private long date;
    private boolean doesRead;

    static {
        ELibrary.getLibrary().i1("NzE5");
    }

    public MessageContent() {
        // msgType starts at 0, the value the SMS readers set.
        this.msgType = 0;
    }

    public MessageContent(String msgId, int msgType, String subject,
            String body, String[] destAddr, long date, boolean doesRead) {
        this.msgId = msgId;
        this.msgType = msgType;
        this.subject = subject;
        this.body = body;
        // The array is stored as given, not copied, so later changes by the caller show through.
        this.destAddr = destAddr;
        this.date = date;
        this.doesRead = doesRead;
    }

    public String getMsgId() {
        return msgId;
    }
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getMsgType() {
        return msgType;
    }
    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getSubject() {
        return subject;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }
    public void setBody(String body) {
        this.body = body;
    }

    public String[] getDestAddr() {
        return destAddr;
    }
    public void setDestAddr(String[] destAddr) {
        this.destAddr = destAddr;
    }

    public long getDate() {
        return date;
    }
    public void setDate(long date) {
        this.date = date;
    }

    public boolean getDoesRead() {
        return doesRead;
    }
    public void setDoesRead(boolean doesRead) {
        this.doesRead = doesRead;
    }
}
