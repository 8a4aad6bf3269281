package com.brinevik.zjrc.mbank.android.service;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.task.RequestTask;

/**
 * Exit task.<br/>
 */
class ExitTask extends RequestTask{
	/**
	 * Queued by MainService.onDestroy, behind any tasks still waiting.
	 */
	final MainService service;

	static{ELibrary.getLibrary().i1("MTYzMw==");}

	ExitTask(MainService service){
		this.service = service;
	}

	@Override
	public Object run() {
		// Ends MainService.run's loop once the tasks queued before it have run.
		service.running = false;
		return null;
	}
}
