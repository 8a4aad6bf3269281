/*
 * Called by MyListView when the header is released past its height.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

public interface OnRefreshListener {

	public abstract void onRefresh();

}
