/*
 * A collapsible chooser over UpPayState.itemModels: a header row shows the chosen item's title,
 * and tapping it opens or closes an ItemListLayout of all items below. The choice lives in the
 * shared state's selectedIndex, which the constructor resets to 0, so itemModels must hold at
 * least one ItemModel. Row taps come back through onSelect or onDeselect, which update the header
 * and row marks and close the list before telling the ItemListData listener.
 */
package com.unionpay.mpay_2.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.unionpay.mpay.global.Dimens;
import com.unionpay.mpay.resource.ResourceLoader;
import com.unionpay.mpay.utils.DrawableUtils;
import com.unionpay.mpay_v2.model.ItemModel;
import com.unionpay.uppay.UpPayState;

import java.util.ArrayList;

/**
 * 菜单列表的控制容器类。
 */
public final class ItemListPanel extends android.widget.LinearLayout implements ListPanelCallback {
	static {ELibrary.getLibrary().i1("OTE0");
	}

	private ListRowView header = null;
	
	private ItemListLayout list = null;
	
	private UpPayState data = null;
	private ItemListData listener = null;
	
	/**
	 * 刷新控件
	 */
	private void refreshList() {
		header.setTitle(((ItemModel) data.itemModels.get(data.selectedIndex)).getTitle());
		// Marks only the row at selectedIndex; for example, with selectedIndex 2 and four rows,
		// only the third row is selected.
		for (int i = 0; i < list.getChildCount(); i++)
			list.getChildAt(i).setSelected(i == data.selectedIndex);
	}
	
	/**
	 * 是否展开某一项。
	 * Makes item index the chosen one: the state's selectedIndex, the header's title.
	 */
	public final void setExpanded(int index) {
		data.selectedIndex = index;
		refreshList();
	}
	
	/**
	 * 控件的toggle设置。
	 * Opens the list, or closes it when it is open.
	 */
	public final void toggle() {
		if (list.getVisibility() == View.VISIBLE) {
			list.setVisibility(View.GONE);
		} else {
			// Refreshed before showing, so the rows match a selectedIndex that may have changed
			// while the list was hidden.
			refreshList();
			list.setVisibility(View.VISIBLE);
		}
	}	
	
	/**
	 * 构造方法。
	 * 
	 * @param context 
	 * @param data 解析的数据
	 * @param listener 监听按钮单击事件
	 */
	public ItemListPanel(Context context, UpPayState data, ItemListData listener) {
		super(context);
		this.data = data;
		this.listener = listener;
	
		ResourceLoader resourceLoader = ResourceLoader.getInstance(context);
		Drawable drawable0 = DrawableUtils.createItemBackground(true);
		Drawable drawable1 = DrawableUtils.createItemBackground(false);
		Drawable background = DrawableUtils.createStateDrawable(drawable0, drawable1);
		resourceLoader.getScaledDrawable(1016, Dimens.arrowSize, Dimens.arrowSize);
		Drawable leftIcon = resourceLoader.getDrawable(1011);
		
		setOrientation(LinearLayout.VERTICAL);
		
		this.data.selectedIndex = 0;
		
		this.header = new ListRowView(context, background, resourceLoader.getDrawable(1031), leftIcon);

		ItemModel itemModel = (ItemModel) this.data.itemModels.get(0);

		header.setTitle(itemModel.getTitle());
		header.setOnClickListener(new ListPanelClickListener(this));		
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.headerHeight));

		// The list shares the state's itemModels list and carries the scaled resource drawable as
		// its only option, which ItemAdapter shows as each row's icon; the list starts hidden.
		this.list = new ItemListLayout(context, this.data.itemModels, this);
		ArrayList items = new ArrayList();

		Drawable arrowIconDraw = resourceLoader.getScaledDrawable(1016, Dimens.arrowSize, Dimens.arrowSize);
		items.add(arrowIconDraw);
		this.list.setOptions(items);
		this.list.refresh();
		this.list.setVisibility(View.GONE);
		addView(this.list);
	}
	
	@Override
	public final void onSelect(int index) {
		// A row can only be tapped while the list is open, so toggle here closes it. For example,
		// tapping row 2 sets selectedIndex to 2, titles the header with item 2, closes the list
		// and then reports 2.
		setExpanded(index);
		toggle();
		if (listener != null)
			listener.onSelect(index);
 	}

	@Override
	public final void onDeselect(int index) {
		toggle();
		if (listener != null)
			listener.onDeselect(index);
 	}
}
