/*
 * Callback interface with a single no-argument completion notification.
 */
package com.brinevik.util.image;

public interface LoadCallback {
	public void onComplete();
}
