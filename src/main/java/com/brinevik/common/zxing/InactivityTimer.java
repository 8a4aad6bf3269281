/*
 * Closes an activity once a countdown runs out. Each restartTimer() cancels the pending task and
 * starts a fresh one, so this timer references at most one task at a time. onResume() registers a
 * battery receiver and restarts the countdown, while onPause() cancels it and unregisters;
 * receiverRegistered keeps those two calls paired. The constructor already starts a task without
 * registering the receiver.
 */
package com.brinevik.common.zxing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

public class InactivityTimer {

	static final String TAG = InactivityTimer.class.getSimpleName();
	final Activity activity;

	private final BroadcastReceiver powerStatusReceiver;

	private boolean receiverRegistered;

	private AsyncTask<Object, Object, Object> inactivityTask;

	public InactivityTimer(Activity activity) {

		this.activity = activity;
		powerStatusReceiver = new PowerStatusReceiver(this);
		receiverRegistered = false;

		restartTimer();
	}

	synchronized void cancel() {
		AsyncTask<?, ?, ?> task = inactivityTask;
		if (task != null) {
			// Passing true interrupts a running task, which ends its sleep before it can finish
			// the activity.
			task.cancel(true);
			inactivityTask = null;
		}
	}

	@SuppressLint("NewApi")
	public synchronized void restartTimer() {
		cancel();
		inactivityTask = new InactivityTask(this);
		// Since Honeycomb, plain execute() runs tasks one at a time, so the long sleep would hold
		// up other queued tasks; the thread pool avoids that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			inactivityTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		} else {
			inactivityTask.execute();
		}
	}

	public synchronized void onPause() {
		cancel();
		if (receiverRegistered) {
			activity.unregisterReceiver(powerStatusReceiver);
			receiverRegistered = false;
		} else {
			Log.w(TAG, "PowerStatusReceiver was never registered?");
		}
	}

	public synchronized void onResume() {
		if (receiverRegistered) {
			Log.w(TAG, "PowerStatusReceiver was already registered?");
		} else {
			activity.registerReceiver(powerStatusReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			receiverRegistered = true;
		}
		restartTimer();
	}

	public void onDestroy() {

		cancel();
	}
}
