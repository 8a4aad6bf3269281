package com.brinevik.zjrc.mbank.android.service;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.task.RequestTask;

/**
 * Initialization task.<br/>
 */
class InitTask extends RequestTask{
	/**
	 * Queued in MainService.onCreate before its worker thread starts.
	 */
	final MainService service;

	static{ELibrary.getLibrary().i1("MTYzMg==");}

	InitTask(MainService service){
		this.service = service;
	}

	@Override
	public Object run() {
		// Nothing to prepare yet; the task marks the start of the service's loop.
		return null;
	}

}
