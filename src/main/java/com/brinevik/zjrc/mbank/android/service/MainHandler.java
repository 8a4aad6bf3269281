/*
 * Delivers task outcomes on the main looper: each message carries a TaskResult built by
 * MainService.runTask, and every callback in the task's callback map receives the task, its result
 * and its error.
 */
package com.brinevik.zjrc.mbank.android.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.edog.ELibrary;

class MainHandler extends Handler {
	final MainService service;

	static{ELibrary.getLibrary().i1("MTYyOQ==");}

	MainHandler(MainService service, Looper looper){
		super(looper);
		this.service = service;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		// Any other msg.obj type would throw ClassCastException here.
		TaskResult taskResult = (TaskResult) msg.obj;
		// task.Callback, not the Handler.Callback that this class inherits the name of.
		for (Object callback : taskResult.task.getCallbacks().values()) {
			((com.brinevik.zjrc.mbank.android.task.Callback) callback)
					.onResult(taskResult.task, taskResult.result, taskResult.error);
		}
	}
}
