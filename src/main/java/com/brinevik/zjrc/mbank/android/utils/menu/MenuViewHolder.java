/*
 * Caches the views of one home menu row, created by MenuAdapter.getView and kept as the row's tag,
 * so recycled rows skip findViewById.
 */
package com.brinevik.zjrc.mbank.android.utils.menu;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuViewHolder {
	final MenuAdapter adapter;
	public TextView title;
	public ImageView icon;
	public ImageView badge;
	public LinearLayout container;
	public ImageView favoriteIcon;

	MenuViewHolder(MenuAdapter adapter) {
		this.adapter = adapter;
	}
}
