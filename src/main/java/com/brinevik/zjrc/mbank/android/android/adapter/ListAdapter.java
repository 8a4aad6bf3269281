/*
 * Shows each DynamicMenuVo in the inherited items list as a home_menu_item cell, with its name in
 * a TextView and its image loaded asynchronously by the shared AsyncImageLoader, which gets
 * menu_default as the default. Holders are kept as view tags, so recycled cells only rebind.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.util.image.AsyncImageLoader;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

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
		this.items = list;
		this.loader = AsyncImageLoader.getInstance(activity.getApplicationContext());
	}

	/** A menu: its icon over its name. */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.home_menu_item, parent, false);
			holder = new MenuItemHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.menu_item_icon);
			holder.title = (TextView) convertView.findViewById(R.id.menu_item_title);
			convertView.setTag(holder);
		} else {
			holder = (MenuItemHolder) convertView.getTag();
		}
		// Relies on the inherited getItem returning the DynamicMenuVo at position; the cast fails
		// for anything else.
		DynamicMenuVo vo = (DynamicMenuVo) getItem(position);
		// Title and image are both set on every call, so a recycled cell never keeps the previous
		// menu's content.
		holder.title.setText(vo.getMenuName());
		loader.displayImage(vo.getMenuImg(), holder.icon, R.drawable.menu_default);
		return convertView;
	}
	
}
