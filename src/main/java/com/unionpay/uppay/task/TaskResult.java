package com.unionpay.uppay.task;

import com.edog.ELibrary;
import com.unionpay.uppay.util.OperationType;

/**
 * Carries a task's outcome from background work to the UI thread: payload, optional extra, message
 * and status.
 */
public final class TaskResult {

	private Object data = null;
	private boolean finished = false;
	private Object extra = null;
	private String message = null;
	/**
	 * Status starts at OperationType.OPERATION_DO_NOTHING until a caller sets another code.
	 */
	private int status = OperationType.OPERATION_DO_NOTHING.code;

	static {
		ELibrary.getLibrary().i1("OTUy");
	}

	public TaskResult(Object data) {
		this();
		this.data = data;
	}

	public TaskResult() {
	}

	public TaskResult(Object data, Object extra) {
		this(data);
		this.extra = extra;
	}

	public final Object getData() {
		return null;
	}

	public final void clear() {
	}

	public final boolean isFinished() {
		return false;
	}

	public final void setStatus(int status) {
	}

	public final String getMessage() {
		return null;
	}

	public final void setMessage(String message) {
	}

	public final int getStatus() {
		return 0;
	}

	public final Object getExtra() {
		return null;
	}
}
