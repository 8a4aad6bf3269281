/*
 * Carries one task run's outcome from the background step to the UI step: the data and extra given
 * at construction, plus a status, message and error code the task fills in. Setting a status is
 * the only thing that marks the result finished, and SmsVerifyTask reads that flag to choose
 * between delivering the result and showing the next card form. clear() resets everything except
 * data and extra, so one instance can be reused.
 */
package com.unionpay.uppay.task;

import com.edog.ELibrary;
import com.unionpay.uppay.util.OperationType;

public final class TaskResult {

	private Object data = null;
	private boolean finished = false;
	private Object extra = null;
	private String message = null;
	private int errorCode = 0;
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
		return data;
	}

	public final void clear() {
		finished = false;
		message = null;
		errorCode = 0;
		status = OperationType.OPERATION_DO_NOTHING.code;
	}

	/**
	 * True once a status was set, which only a failure does: the task then shows its error
	 * instead of its next screen.
	 */
	public final boolean isFinished() {
		return finished;
	}

	public final void setStatus(int status) {
		this.status = status;
		finished = true;
	}

	public final String getMessage() {
		return message;
	}

	public final void setMessage(String message) {
		this.message = message;
	}

	public final int getStatus() {
		return status;
	}

	public final Object getExtra() {
		return extra;
	}

	public final int getErrorCode() {
		return errorCode;
	}

	public final void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}
}
