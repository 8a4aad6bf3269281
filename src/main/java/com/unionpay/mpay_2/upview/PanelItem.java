package com.unionpay.mpay_2.upview;

import com.edog.ELibrary;

/**
 * 主要用于定义菜单列表项的属性及更新的方法。
 */
public final class PanelItem {
	static {ELibrary.getLibrary().i1("OTA4");
	}
	public String label;
	public int position;
	/**
	 * Fixed at construction; an item always belongs to the list view that created it.
	 */
	final ItemListView owner;

	PanelItem(ItemListView owner, String label) {
		this.owner = owner;
		// Every new item starts at position 0 whatever its owner already holds.
		this.position = 0;
		this.label = label;
	}
	
	/** Whether the owner has this item chosen (the header item: whether none is chosen). */
	public final boolean isSelected() {
		return owner.index == position;
	}
	
	/** Moves the item to position index with the label type. */
	public final void update(int index, String type) {
		this.position = index;
		this.label = type;
	}
}
