/*
 * Holds a reference to a YTFragmentActivity, given at construction.
 */
package com.brinevik.android.activity;

public class ActivityHolder {
	final YTFragmentActivity activity;

	public ActivityHolder(YTFragmentActivity activity) {
		this.activity = activity;
	}
}
