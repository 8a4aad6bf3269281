/*
 * Holds one call-log entry as CallRecord.getRecord builds it: duration and start time as read from
 * CallLog, the call's row id, the number and the XF_ type index.
 */
package com.talridex.phone;

import com.edog.ELibrary;

public final class CallRecordItem {

    /**
     * Read from CallLog.Calls.DURATION, which counts seconds.
     */
    private long duringTime;
    /**
     * Read from CallLog.Calls.DATE, in milliseconds since the epoch.
     */
    private long startTime;
    private int id;
    private String number;
    /**
     * An XF_ index from CallRecord, not a CallLog type.
     */
    private int recordType;

    public CallRecordItem() {
    }

    public CallRecordItem(long duringTime, long startTime, int id,
            String number, int recordType) {
        this.duringTime = duringTime;
        this.startTime = startTime;
        this.id = id;
        this.number = number;
        this.recordType = recordType;
    }

    public long getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(long duringTime) {
        this.duringTime = duringTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getRecordType() {
        return recordType;
    }

    public void setRecordType(int recordType) {
        this.recordType = recordType;
    }

    static {
        ELibrary.getLibrary().i1("NzMz");
    }
}
