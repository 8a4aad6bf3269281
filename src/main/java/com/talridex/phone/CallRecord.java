/*
 * Gives access to the device call log by kind. The XF_ constants index CALL_TYPES, which maps each
 * of them to a CallLog call type for queries, counts, single records and deletes. registerCallback
 * attaches a CallLogObserver on the main looper, and the observer forwards the newest call to the
 * native onCallLogChange with the caller's handle.
 */
package com.talridex.phone;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.CallLog;

import com.edog.ELibrary;

public final class CallRecord {
    /**
     * Callers pass one of these as type; any other value makes CALL_TYPES[type] throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int XF_INCOMING = 0;
    public static final int XF_MISSED = 1;
    public static final int XF_OUTGOING = 2;
    /**
     * The call log's types, indexed by the XF_ types.
     */
    static final int[] CALL_TYPES = { CallLog.Calls.INCOMING_TYPE, CallLog.Calls.MISSED_TYPE,
            CallLog.Calls.OUTGOING_TYPE };

    /**
     * The calls of one XF_ type, newest first.
     */
    private static Cursor query(Context context, int type) {
        return context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, CallLog.Calls.TYPE + "=?",
                new String[] { String.valueOf(CALL_TYPES[type]) }, CallLog.Calls.DATE + " DESC");
    }

    public static void registerCallback(Context context, long callbackHandle) {
        // Passing true also reports changes to URIs below the call log URI.
        context.getContentResolver().registerContentObserver(CallLog.Calls.CONTENT_URI, true,
                new CallLogObserver(new Handler(Looper.getMainLooper()), context, callbackHandle));
    }

    public static int getCount(Context context, int type) {
        Cursor c = query(context, type);
        int count = c.getCount();
        c.close();
        return count;
    }

    public static CallRecordItem getRecord(Context context, int type, int index) {
        Cursor c = query(context, type);
        CallRecordItem item = null;
        // index 0 is the newest call of that kind; an index past the end returns null.
        if (c.moveToPosition(index)) {
            // The item keeps the XF_ type passed in, not the CallLog type.
            item = new CallRecordItem(c.getLong(c.getColumnIndex(CallLog.Calls.DURATION)),
                    c.getLong(c.getColumnIndex(CallLog.Calls.DATE)), c.getInt(c.getColumnIndex(CallLog.Calls._ID)),
                    c.getString(c.getColumnIndex(CallLog.Calls.NUMBER)), type);
        }
        c.close();
        return item;
    }

    public native static void onCallLogChange(long callbackHandle, int type,
            String number);

    public static int delete(Context context, int type) {
        int rows = context.getContentResolver().delete(CallLog.Calls.CONTENT_URI, CallLog.Calls.TYPE + "=?",
                new String[] { String.valueOf(CALL_TYPES[type]) });
        // Returns -1 when no call of that kind existed and 0 otherwise.
        return rows == 0 ? -1 : 0;
    }

    static {
        ELibrary.getLibrary().i1("NzMy");
    }
}
