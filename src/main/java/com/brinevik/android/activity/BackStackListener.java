package com.brinevik.android.activity;

import android.support.v4.app.FragmentManager;

import com.edog.ELibrary;

/**
 * Listens for back stack changes on behalf of one fragment activity.
 */
class BackStackListener implements FragmentManager.OnBackStackChangedListener {
	static {
		ELibrary.getLibrary().i1("MTAzNg==");
	}

	final YTFragmentActivity fragmentActivity;

	BackStackListener(YTFragmentActivity activity) {
		// The activity is fixed at construction and never reassigned.
		fragmentActivity = activity;
	}

	/** A page was opened or closed: the activity marks the page shown now. */
	@Override
	public void onBackStackChanged() {
		fragmentActivity.syncFragmentState();
	}
}
