package com.talridex.phone;

import android.content.Context;

import com.edog.ELibrary;

public final class CallRecord {
    /**
     * These are the values for the type argument of getCount, getRecord and delete, from 0 to 2.
     */
    public static final int XF_INCOMING = 0;
    public static final int XF_MISSED = 1;
    public static final int XF_OUTGOING = 2;

    public static void registerCallback(Context context, long callbackHandle) {
    }

    public static int getCount(Context context, int type) {
        return 0;
    }

    public static CallRecordItem getRecord(Context context, int type, int index) {
        return null;
    }

    /**
     * Implemented in native code. It receives the same long handle type that registerCallback
     * accepts.
     */
    public native static void onCallLogChange(long callbackHandle, int type,
            String number);

    public static int delete(Context context, int type) {
        return 0;
    }

    static {
        ELibrary.getLibrary().i1("NzMy");
    }
}
