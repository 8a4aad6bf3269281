/*
 * Opens or closes the ToggleListPanel's list when its header row is tapped, by calling the panel's
 * toggle.
 */
package com.unionpay.mpay_2.upview.listview;

import android.view.View;

import com.edog.ELibrary;

/**
 * ToggleListPanel容器的项目单击事件监听类。
 */
final class TogglePanelClickListener implements View.OnClickListener {
	static {ELibrary.getLibrary().i1("OTEz");
	}

	final ToggleListPanel owner;
	
	TogglePanelClickListener(ToggleListPanel owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.toggle();
	 }
}
