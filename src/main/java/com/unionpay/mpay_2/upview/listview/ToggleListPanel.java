/*
 * A collapsible chooser over UpPayState.toggleItems, built like ItemListPanel but keeping the
 * chosen position in the header row's tag rather than in the state. setExpanded titles the header,
 * sets that tag and marks the matching row. toggle reopens the list with the rows re-marked from
 * the tag. The list rows have no icon, and row taps return through onSelect or onDeselect before
 * the ToggleData listener is told.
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

/**
 * 菜单列表的toggle控制容器类。
 */
public final class ToggleListPanel extends LinearLayout implements ListPanelCallback {
	static {ELibrary.getLibrary().i1("OTEy");
	}

	private ListRowView header = null;
	
	private ItemListLayout list = null;
	
	private UpPayState data = null;
	private ToggleData listener = null;
	
	/**
	 * Makes toggle item layout the chosen one: the header's title and index.
	 */
	public final void setExpanded(int layout) {
		header.setTitle(((ItemModel) data.toggleItems.get(layout)).getTitle());
		header.setIndex(layout);
		// The list check lets the constructor call this before the list exists.
		for (int i = 0; list != null && i < list.getChildCount(); i++)
			list.getChildAt(i).setSelected(i == layout);
 	}
	
	/**
	 * Opens the list, or closes it when it is open.
	 */
	public final void toggle() {
		if (list.getVisibility() == View.VISIBLE) {
			list.setVisibility(View.GONE);
		} else {
			// The tag is set only by setExpanded, first with 0 in the constructor, so it is an
			// Integer here.
			setExpanded((Integer) header.getTag());
			list.setVisibility(View.VISIBLE);
		}
 	}
	
	@Override
	public final int getId() {
		return super.getId();
	}
	
	public ToggleListPanel(Context context, UpPayState data, ToggleData listener) {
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
		
		this.header = new ListRowView(context, background, resourceLoader.getDrawable(1031), leftIcon);
		int headerId = header.hashCode();
		header.setId(headerId);
		
		setExpanded(0);

		header.setOnClickListener(new TogglePanelClickListener(this));		
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.itemHeight));
		
		// The list takes its items from toggleItems, so data must not be null and must hold at least
		// one ItemModel (setExpanded(0) above shows item 0).
		this.list = new ItemListLayout(context, this.data.toggleItems, this);
		// Null options give the rows no icon.
		this.list.setOptions(null);
		this.list.refresh();
		this.list.setVisibility(View.GONE);
		addView(this.list);
	}
	
	@Override
	public final void onSelect(int index) {
		// Same order as ItemListPanel: choose, close the open list, then report. For example,
		// tapping row 1 titles the header with toggleItems item 1, sets its tag to 1 and reports
		// 1.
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
