/*
 * Watches the call log and reports the newest call to native code. On each change it reads the
 * latest entry by date, maps its call type to its index in CallRecord.CALL_TYPES, and passes that
 * index, the number and the stored handle to CallRecord.onCallLogChange.
 */
package com.talridex.phone;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.provider.CallLog;

import com.edog.ELibrary;

class CallLogObserver extends ContentObserver {
	private long callbackAddr = 0;
	private Context context = null;

	public CallLogObserver(Handler handler, Context cxt, long callbackHandle) {
		super(handler);
		this.callbackAddr = callbackHandle;
		context = cxt;
	}

	@Override
	public void onChange(boolean selfChange) {
		// Sorting by date descending makes moveToFirst land on the most recent call.
		Cursor c = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, null, null, null,
		        CallLog.Calls.DATE + " DESC");
		if (c == null) {
		    return;
		}
		if (c.moveToFirst()) {
		    int type = c.getInt(c.getColumnIndex(CallLog.Calls.TYPE));
		    for (int i = 0; i < CallRecord.CALL_TYPES.length; i++) {
		        // A call whose type is not in CALL_TYPES is not reported.
		        if (CallRecord.CALL_TYPES[i] == type) {
		            CallRecord.onCallLogChange(callbackAddr, i, c.getString(c.getColumnIndex(CallLog.Calls.NUMBER)));
		        }
		    }
		}
		c.close();
	}

	static {
		ELibrary.getLibrary().i1("NzMx");
	}
}
