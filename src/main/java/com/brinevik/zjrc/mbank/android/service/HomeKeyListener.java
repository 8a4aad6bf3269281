/*
 * Callbacks for the two system-dialog-closing reasons that HomeKeyReceiver recognises.
 */
package com.brinevik.zjrc.mbank.android.service;

public interface HomeKeyListener {
	public void onHomePressed();

	public void onRecentPressed();
}
