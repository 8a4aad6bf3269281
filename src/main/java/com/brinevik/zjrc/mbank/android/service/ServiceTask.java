package com.brinevik.zjrc.mbank.android.service;

import com.brinevik.zjrc.mbank.android.task.RequestTask;

/**
 * 
 * Runs a request task on the service from a worker thread.<br/>
 *
 */
class ServiceTask implements Runnable {
	final MainService service;
	final RequestTask task;

	ServiceTask(MainService service, RequestTask task) {
		this.service = service;
		this.task = task;
	}

	@Override
	public void run() {
		// Runs on its own thread; results still reach the main thread through the service's
		// handler.
		service.runTask(task);
	}
}
