package com.talridex.phone;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;

import com.edog.ELibrary;

/**
 * The Handler given to super decides which thread onChange is delivered on.
 */
class CallLogObserver extends ContentObserver {
	private long callbackAddr = 0;
	private Context context = null;

	public CallLogObserver(Handler handler, Context cxt, long callbackHandle) {
		super(handler);
		// Kept as a long to match the handle type that CallRecord.onCallLogChange takes.
		this.callbackAddr = callbackHandle;
		context = cxt;
	}

	@Override
	public void onChange(boolean selfChange) {
		return;
	}

	static {
		ELibrary.getLibrary().i1("NzMx");
	}
}
