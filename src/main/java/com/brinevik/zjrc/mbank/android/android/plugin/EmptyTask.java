/*
 * Runnable that keeps a KeyboardPlugin reference and does nothing when run.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class EmptyTask implements Runnable {

	final KeyboardPlugin owner;

	EmptyTask(KeyboardPlugin owner) {

		this.owner = owner;
	}

	@Override
	public void run() {

	}
}
