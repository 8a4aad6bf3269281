/*
 * Runs as a background task that sleeps and then finishes the owning timer's activity. Cancelling
 * it with interruption ends the sleep early, so finish() is skipped.
 */
package com.brinevik.common.zxing;

import android.os.AsyncTask;
import android.util.Log;

final class InactivityTask extends AsyncTask<Object, Object, Object> {

	final InactivityTimer timer;

	InactivityTask(InactivityTimer timer) {
		this.timer = timer;
	}

	@Override
	protected Object doInBackground(Object... objects) {
		try {
			// five minutes
			Thread.sleep(300000L);
			Log.i(InactivityTimer.TAG, "Finishing activity due to inactivity");
			timer.activity.finish();
		} catch (InterruptedException e) {
			// interrupted when the timer is cancelled
		}
		return null;
	}
}
