/*
 * Receives a RequestTask's outcome: the task, its result and any exception.
 */
package com.brinevik.zjrc.mbank.android.task;

public interface Callback<T> {
	
	void onResult(RequestTask<T> task, T result, Exception exception);
}
