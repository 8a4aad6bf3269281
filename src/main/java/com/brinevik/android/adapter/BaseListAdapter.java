package com.brinevik.android.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base of the list adapters: the host activity and the rows (items); subclasses make the views.
 */
public abstract class BaseListAdapter extends BaseAdapter {

	protected Activity activity;

	@SuppressWarnings("rawtypes")
	protected List items;

	/** Replaces the rows and redraws the list. */
	@SuppressWarnings("rawtypes")
	public void setData(List data) {
		this.items = data;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
