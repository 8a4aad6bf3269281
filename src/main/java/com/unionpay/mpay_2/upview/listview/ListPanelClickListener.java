/*
 * Opens or closes the ItemListPanel's list when its header row is tapped, through the panel's
 * toggle.
 */
package com.unionpay.mpay_2.upview.listview;

import android.view.View;

import com.edog.ELibrary;

final class ListPanelClickListener implements android.view.View.OnClickListener {
	static {ELibrary.getLibrary().i1("OTE1");
	}

	final ItemListPanel owner;
	
	ListPanelClickListener(ItemListPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.toggle();
	 }
}
