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
        return null;
    }
    public void setMsgId(String msgId) {
    }

    public int getMsgType() {
        return 0;
    }
    public void setMsgType(int msgType) {
    }

    public String getSubject() {
        return null;
    }
    public void setSubject(String subject) {
    }

    public String getBody() {
        return null;
    }
    public void setBody(String body) {
    }

    public String[] getDestAddr() {
        return null;
    }
    public void setDestAddr(String[] destAddr) {
    }

    public long getDate() {
        return date;
    }
    public void setDate(long date) {
    }

    public boolean getDoesRead() {
        return false;
    }
    public void setDoesRead(boolean doesRead) {
    }
}
