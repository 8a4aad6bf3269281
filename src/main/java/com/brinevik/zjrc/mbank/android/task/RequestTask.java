/*
 * Base for a task whose subclass computes a T in run, with callbacks kept by string key in
 * insertion order.
 */
package com.brinevik.zjrc.mbank.android.task;

import com.edog.ELibrary;

import java.util.LinkedHashMap;

public abstract class RequestTask<T> {
	static {
		ELibrary.getLibrary().i1("MTE3MQ==");
	}

	private LinkedHashMap<String, Callback<T>> callbacks = null;

	public RequestTask() {
		this.callbacks = new LinkedHashMap<String, Callback<T>>();
	}

	public abstract T run();

	/**
	 * Returns the live map, not a copy, so callers add and remove callbacks through it.
	 */
	public LinkedHashMap<String, Callback<T>> getCallbacks() {
		return callbacks;
	}

	/**
	 * A task reports its result only when someone waits for it.
	 */
	public boolean isReady() {
		return !callbacks.isEmpty();
	}

	public boolean isDone() {
		return false;
	}
}
