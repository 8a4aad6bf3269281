package com.brinevik.zjrc.mbank.android.android.branch.list;

import com.edog.ELibrary;
import com.brinevik.http.ResponseHandler2;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaBranchInfoResponse;

class BranchInfoCallback extends
		ResponseHandler2<AreaBranchInfoResponse> {
	final BranchListActivity activity;
	/**
	 * Fixed for each request. A callback cannot switch between cached and fresh mode after it is
	 * constructed.
	 */
	final boolean fromCache;

	static {
		ELibrary.getLibrary().i1("MTI5MA==");
	}

	BranchInfoCallback(BranchListActivity activity1, Class<?> voClazz,
			boolean paramBoolean) {
		super(voClazz);
		this.activity = activity1;
		this.fromCache = paramBoolean;
	}

	@Override
	public void onSuccess(AreaBranchInfoResponse response) {
	}

	@Override
	public void onFailure(String code, String message) {
	}
}
