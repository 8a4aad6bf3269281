/*
 * Handles a tap on one ad page: records the ad's id under READ_IDS in the ZJRC_USER_SETTING
 * preferences, drops it from UN_READ_IDS, then asks the current fragment to open
 * BranchAdViewFragment with the ad passed under "adInfo".
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.branch.ad.BranchAdViewFragment;
import com.brinevik.zjrc.mbank.android.utils.StringListStore;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

class AdClickListener implements View.OnClickListener {
	static {
		ELibrary.getLibrary().i1("MTE3Ng==");
	}

	final AdInfoResponse.AdInfo info;
	final AdInfoAdapter adapter;

	AdClickListener(AdInfoAdapter adapter, AdInfoResponse.AdInfo info) {
		this.adapter = adapter;
		this.info = info;
	}

	/** Reads the ad: marked read, then shown in full. */
	@Override
	public void onClick(View v) {
		// Assumes the tapped view lives in a YTFragmentActivity whose current fragment is a
		// BaseFragment; otherwise the casts throw ClassCastException.
		YTFragmentActivity host = (YTFragmentActivity) v.getContext();
		SharedPreferences prefs = host.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
		new StringListStore(prefs, "READ_IDS").add(info.getADS_ID());
		new StringListStore(prefs, "UN_READ_IDS").remove(info.getADS_ID());
		Bundle args = new Bundle();
		args.putSerializable("adInfo", info);
		((BaseFragment) host.getCurrentFragment()).openPage(BranchAdViewFragment.class, args);
	}

}
