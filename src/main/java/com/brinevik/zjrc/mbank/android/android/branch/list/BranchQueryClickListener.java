/*
 * Tapping the could-not-locate notice starts locating again, which also shows the list and the
 * progress bar.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;

import com.edog.ELibrary;

class BranchQueryClickListener implements
		View.OnClickListener {
	final BranchQueryActivity activity;

	static {
		ELibrary.getLibrary().i1("MTMwMw==");
	}

	BranchQueryClickListener(BranchQueryActivity activity1) {
		this.activity = activity1;
	}

	public void onClick(View paramView) {
		activity.locate();
	}
}
