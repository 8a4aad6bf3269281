/*
 * Runs queued RequestTasks on a background loop thread and reports their outcomes to the main
 * thread. onCreate queues an InitTask, opens the user settings, registers the screen-off receiver
 * and the home-key watcher, then starts the loop. onDestroy queues an ExitTask that stops the loop
 * once the tasks ahead of it have been taken. A task whose isDone is true gets its own thread
 * through ServiceTask; any other task runs inline on the loop thread. runTask posts a TaskResult
 * through MainHandler only when the task reports isReady.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.brinevik.zjrc.mbank.android.task.RequestTask;

import java.util.LinkedList;

@SuppressWarnings("unused")
public class MainService extends Service implements Runnable {
	/**
	 * The list is static, so addTask works before the service exists; every access locks on the
	 * list itself.
	 */
	private static LinkedList<RequestTask> pendingTasks = new LinkedList<RequestTask>();
	boolean running = false;
	private IBinder binder = new LocalBinder(this);
	private final Handler handler = new MainHandler(this, Looper.getMainLooper());

	private ScreenActionReceiver screenReceiver;
	private HomeKeyWatcher homeKeyWatcher;
	SharedPreferences preferences;

	public static RequestTask takeTask() {
		synchronized (pendingTasks) {
			// Returns null on an empty queue instead of waiting, so run keeps polling.
			RequestTask task = pendingTasks.isEmpty() ? null : pendingTasks.removeFirst();
			return task;
		}
	}

	public static void addTask(RequestTask task) {
		synchronized (pendingTasks) {
			pendingTasks.addLast(task);
		}
	}

	final void runTask(RequestTask task) {
		Object result = null;
		Exception error = null;
		try {
			result = task.run();
		} catch (Exception e) {
			e.printStackTrace();
			error = e;
		}
		// A task that is not ready after running gets no callbacks, and its result and any caught
		// error are discarded.
		if (task.isReady()) {
			Message msg = handler.obtainMessage();
			TaskResult taskResult = new TaskResult(this, task, result, error);
			msg.obj = taskResult;
			handler.sendMessage(msg);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		running = true;
		addTask(new InitTask(this));
		// Get the settings of user.
		preferences = getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		// Start the screenReceiver.
		screenReceiver = new ScreenActionReceiver();
		screenReceiver.register(MainService.this);
		// Start the homeKeyWatcher.
		homeKeyWatcher = new HomeKeyWatcher(MainService.this);
		homeKeyWatcher.setListener(new HomeKeyListenerAdapter(this));
		homeKeyWatcher.start();
		Thread thread = new Thread(this);
		thread.start();
	}

	@Override
	public void onDestroy() {
		addTask(new ExitTask(this));

		screenReceiver.unregister(MainService.this);
		homeKeyWatcher.stop();
	}

	@Override
	public void run() {
		while (running) {
			RequestTask task = takeTask();
			if (task != null) {
				if (task.isDone()) {
					new Thread(new ServiceTask(this, task)).start();
				} else {
					runTask(task);
				}
			}
		}
	}
}
