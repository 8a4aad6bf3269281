/*
 * Feeds ad pages to an adapter view. setAdInfos swaps in the list, and getCount and getView show
 * one image page per ad, loaded asynchronously, with an AdClickListener for that ad on each page.
 * With no ads, a single placeholder page from drawableIds stands in and does nothing when tapped.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

import java.util.ArrayList;

public class AdInfoAdapter extends BaseListAdapter {
	static {
		ELibrary.getLibrary().i1("MTE3NA==");
	}

	private ArrayList<AdInfoResponse.AdInfo> adInfos = new ArrayList<AdInfoResponse.AdInfo>();
	/**
	 * Image resource ids for the placeholder; its length is the page count when there are no ads,
	 * and its first entry is also passed to the loader for ad pages.
	 */
	private int[] drawableIds = { 2130837517 };

	private AsyncImageLoader loader;

	public AdInfoAdapter(Activity activity) {
		this.activity = activity;
		this.loader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	public void setAdInfos(ArrayList<AdInfoResponse.AdInfo> adInfos) {
		// Null becomes an empty list, so the isEmpty checks elsewhere never meet null.
		this.adInfos = adInfos == null ? new ArrayList<AdInfoResponse.AdInfo>() : adInfos;
		notifyDataSetChanged();
	}

	/** One page an ad; the default image while there are none. */
	@Override
	public int getCount() {
		return adInfos.isEmpty() ? drawableIds.length : adInfos.size();
	}

	@Override
	public Object getItem(int position) {
		return adInfos.isEmpty() ? null : adInfos.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageHolder holder;
		if (convertView == null) {
			holder = new ImageHolder(this);
			holder.image = new ImageView(activity);
			holder.image.setScaleType(ImageView.ScaleType.FIT_XY);
			convertView = holder.image;
			convertView.setTag(holder);
		} else {
			holder = (ImageHolder) convertView.getTag();
		}
		if (adInfos.isEmpty()) {
			holder.image.setImageResource(drawableIds[position]);
			// Clears any listener a recycled view kept from an ad page, so the placeholder does
			// nothing on tap.
			holder.image.setOnClickListener(null);
		} else {
			AdInfoResponse.AdInfo info = adInfos.get(position);
			loader.displayImage(info.getADS_IMAGE1(), holder.image, drawableIds[0]);
			holder.image.setOnClickListener(new AdClickListener(this, info));
		}
		return convertView;
	}

}
