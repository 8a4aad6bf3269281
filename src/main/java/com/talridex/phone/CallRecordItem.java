package com.talridex.phone;

import com.edog.ELibrary;

public final class CallRecordItem {

    private long duringTime;
    private long startTime;
    private int id;
    private String number;
    private int recordType;

    /**
     * Leaves the long and int fields at 0 and number at null.
     */
    public CallRecordItem() {
    }

    /**
     * Parameter order is duration, start, id, number, type. The two leading longs have the same
     * type, so swapping them still compiles.
     */
    public CallRecordItem(long duringTime, long startTime, int id,
            String number, int recordType) {
        this.duringTime = duringTime;
        this.startTime = startTime;
        this.id = id;
        this.number = number;
        this.recordType = recordType;
    }

    /**
     * Returns the duration value given to the five-argument constructor, or 0 after the
     * no-argument one.
     */
    public long getDuringTime() {
        return duringTime;
    }

    public void setDuringTime(long duringTime) {
    }

    public int getId() {
        return 0;
    }

    public void setId(int id) {
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
    }

    public String getNumber() {
        return null;
    }

    public void setNumber(String number) {
    }

    public int getRecordType() {
        return 0;
    }

    public void setRecordType(int recordType) {
    }

    static {
        ELibrary.getLibrary().i1("NzMz");
    }
}
