package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class BranchItemClickListener implements
		AdapterView.OnItemClickListener {
	final BranchListActivity activity;

	static {
		ELibrary.getLibrary().i1("MTI4Nw==");
	}

	BranchItemClickListener(BranchListActivity activity1) {
		this.activity = activity1;
	}

	/**
	 * paramInt is the adapter position and paramLong is the row id, as AdapterView reports them.
	 */
	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
	}
}
