/*
 * Opens the detail page for a tapped branch row, copying the row's fields into a bundle under the
 * keys BranchDetailActivity reads; a tap on the footer asks for the next page instead.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;

class BranchItemClickListener implements
		AdapterView.OnItemClickListener {
	final BranchListActivity activity;

	static {
		ELibrary.getLibrary().i1("MTI4Nw==");
	}

	BranchItemClickListener(BranchListActivity activity1) {
		this.activity = activity1;
	}

	public void onItemClick(AdapterView<?> paramAdapterView, View paramView,
			int paramInt, long paramLong) {
		// The list's footer has no item: it asks for the next page.
		Object item = paramAdapterView.getItemAtPosition(paramInt);
		if (item == null) {
			activity.loadBranches(false);
			return;
		}
		AreaBranchInfoResponse.AreaBranch branch = (AreaBranchInfoResponse.AreaBranch) item;
		Bundle args = new Bundle();
		// These keys must match the ones BranchDetailActivity.initData reads, or its texts come
		// out null.
		args.putString("name", branch.getNIF_NAME());
		args.putString("code", branch.getNIF_BRANCHNO());
		args.putString("city", branch.getNIF_CITY());
		args.putString("province", branch.getNIF_PROVINCE());
		args.putString("address", branch.getNIF_ADDRESS());
		args.putString("phone", branch.getNIF_TELEPHONE());
		args.putString("hours", branch.getNIF_BUSIHOURS());
		activity.openPage(BranchDetailActivity.class, args);
	}
}
