/*
 * Passes a row click to the ItemListLayout behind the adapter, which reports the row's tag
 * position; ItemListLayout.rebuild later replaces this listener with ItemClickListener.
 */
package com.unionpay.mpay_2.upview.listview;

import android.view.View;

import com.edog.ELibrary;

/**
 * 列表项的单击事件监听类。
 */
final class AdapterClickListener implements View.OnClickListener {
	static {ELibrary.getLibrary().i1("OTEw");
	}

	final ItemAdapter owner;
	AdapterClickListener(ItemAdapter owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View viewgroup) {
		owner.owner.dispatchSelect(viewgroup);
	}

}
