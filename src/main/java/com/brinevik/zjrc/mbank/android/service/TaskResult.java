/*
 * Carries one task run from MainService.runTask to MainHandler in Message.obj; error is set only
 * when run threw, and result then stays null.
 */
package com.brinevik.zjrc.mbank.android.service;

import com.brinevik.zjrc.mbank.android.task.RequestTask;

class TaskResult {
	final MainService service;
	RequestTask task;
	Object result;
	Exception error;

	public TaskResult(MainService service, RequestTask task, Object result, Exception error) {
		this.service = service;
		this.task = task;
		this.result = result;
		this.error = error;
	}
}
