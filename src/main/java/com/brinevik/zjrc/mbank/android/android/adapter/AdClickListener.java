package com.brinevik.zjrc.mbank.android.android.adapter;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

/**
 * Click handler bound to a single ad and the adapter that created it.
 */
class AdClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MTE3Ng==");
	}

	final AdInfoResponse.AdInfo info;
	final AdInfoAdapter adapter;

	AdClickListener(AdInfoAdapter adapter, AdInfoResponse.AdInfo info) {
		this.adapter = adapter;
		// Both fields are final and set once per listener.
		this.info = info;
	}

	@Override
	public void onClick(View v) {
	}

}
