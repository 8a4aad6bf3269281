package com.unionpay.mpay_2.upview.listview;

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
	/**
	 * Gives the adapter access to the owning layout's package-level helpers.
	 */
	final ItemListLayout owner;
	
	ItemAdapter(ItemListLayout owner) {
		super();
		this.owner = owner;
	}
	
	@Override
	public final int getCount() {
		return 0;
	}

	@Override
	public final Object getItem(int position) {
		return null;
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View view, ViewGroup viewGroup) {
		return null;
	}
}
