/*
 * Supplies ItemListLayout with one new ListRowView per item, built from the layout's items,
 * options and context. The layout's rebuild calls getView for each position and then sets its own
 * click listener and background on the row.
 */
package com.unionpay.mpay_2.upview.listview;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.edog.ELibrary;

/**
 * 列表项数据适配器。
 */
final class ItemAdapter extends BaseAdapter {
	static {ELibrary.getLibrary().i1("OTA5");
	}
	final ItemListLayout owner;
	
	ItemAdapter(ItemListLayout owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final int getCount() {
		return owner.items == null ? 0 : owner.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return owner.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	/** A row with the item's title, the options' icon (if any) and its position as tag. */
	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		// Only the first option is used, as the row's icon; null or empty options give a row
		// without one.
		Drawable icon = owner.options == null || owner.options.isEmpty() ? null : (Drawable) owner.options.get(0);
		ListRowView row = new ListRowView(owner.context, null, icon, null);
		row.setTitle(owner.getItemTitle(position));
		row.setIndex(position);
		row.setClickListener(new AdapterClickListener(this));
		return row;
	}
}
