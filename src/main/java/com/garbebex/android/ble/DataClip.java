/*
 * Holds a byte buffer with a window from mOffset up to mLimit and prints that window as hex; a
 * null buffer prints as an empty string.
 */
package com.garbebex.android.ble;

import com.edog.ELibrary;

/**
 * 数据片段
 */
public class DataClip {

    public DataClip() {
    }
    
    public int mLimit;
    public int mOffset;
    public byte bxor;
    public byte mData[];

    @Override
    public String toString() {
        // Length is mLimit - mOffset, so mOffset 2 and mLimit 5 print bytes 2, 3 and 4; if mLimit
        // is not above mOffset the loop does not run and the result is empty.
        return mData == null ? "" : com.garbebex.android.utils.Utils.convertBytesToHexStr(mData, mLimit - mOffset, mOffset);
    }

    static {
        ELibrary.getLibrary().i1("MTAzMA==");
    }
}
