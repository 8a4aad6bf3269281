package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;

import java.util.List;

/**
 * Generic list adapter built on BaseListAdapter.
 */
public class ListAdapter extends BaseListAdapter {
	static {
		ELibrary.getLibrary().i1("MTE4NQ==");
	}

	private AsyncImageLoader loader;

	public ListAdapter(Activity activity, List list) {
		this.activity = activity;
		// The raw List is stored as given, so element types are not checked here.
		this.items = list;
		// Uses the application context for the image loader.
		this.loader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}
	
}
