package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

import java.util.ArrayList;

/**
 * List adapter for advertisement entries.
 */
public class AdInfoAdapter extends BaseListAdapter {
	static {
		ELibrary.getLibrary().i1("MTE3NA==");
	}

	/**
	 * Starts as an empty list, so it is never null.
	 */
	private ArrayList<AdInfoResponse.AdInfo> adInfos = new ArrayList<AdInfoResponse.AdInfo>();
	private int[] drawableIds = { 2130837517 };

	private AsyncImageLoader loader;

	public AdInfoAdapter(Activity activity) {
		this.activity = activity;
		// The loader gets the application context, not the activity, so it is never handed this
		// activity.
		this.loader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	public void setAdInfos(ArrayList<AdInfoResponse.AdInfo> adInfos) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they change whenever the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

}
