package com.unionpay.mpay_2.upview.listview;

import android.view.View;

import com.edog.ELibrary;

/**
 * 菜单项列表的单击事件监听类。
 */
final class ItemClickListener implements View.OnClickListener {
	static {ELibrary.getLibrary().i1("OTA4");
	}

	/**
	 * The layout whose row this listener was attached to in rebuild.
	 */
	final ItemListLayout owner;

	ItemClickListener(ItemListLayout owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		// A tap on the row already chosen only closes the list.
		if (view.isSelected())
			owner.dispatchDeselect(view);
		else
			owner.dispatchSelect(view);
	}
}
