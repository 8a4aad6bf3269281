package com.handmark.pulltorefresh.library;

/**
 * Stand-in for the handmark PullToRefresh library (not served by any registry): its refresh
 * listener, under the short name the app was built against. a() is called when the user pulls.
 */
public interface l<V extends android.view.View> {
	void a(PullToRefreshBase<V> refreshView);
}
