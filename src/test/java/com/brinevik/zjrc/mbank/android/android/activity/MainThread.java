package com.brinevik.zjrc.mbank.android.android.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import com.brinevik.http.HttpManager;

/**
 * The app's main thread, run by a test while the app waits for the server or its own threads.
 * Every test of a run shares one main looper and the HTTP client's threads, so an answer to a
 * request of one test would otherwise be taken in a later one.
 */
public final class MainThread {

	private MainThread() {
	}

	/** Runs the main thread until done holds (an answer taken, a screen shown); fails after 20 s. */
	public static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 20000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		}
		assertTrue("in time", done.getAsBoolean());
	}

	/** Runs the main thread until the HTTP client has no request left and its answers are taken (at most 20 s). */
	public static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) HttpManager.getHttpConfig().getThreadPool();
		long end = System.currentTimeMillis() + 20000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(5);
		} while ((pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) && System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
