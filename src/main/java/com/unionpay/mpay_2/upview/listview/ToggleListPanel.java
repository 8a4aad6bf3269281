package com.unionpay.mpay_2.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.unionpay.mpay.global.Dimens;
import com.unionpay.mpay.resource.ResourceLoader;
import com.unionpay.mpay.utils.DrawableUtils;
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
	
	public final void setExpanded(int layout) {
 	}
	
	public final void toggle() {
 	}
	
	@Override
	public final int getId() {
		return 0;
	}
	
	public ToggleListPanel(Context context, UpPayState data, ToggleData listener) {
		super(context);
		this.data = data;
		this.listener = listener;
	
		ResourceLoader resourceLoader = ResourceLoader.getInstance(context);
		// The first background is for the normal state, the second for the selected state.
		Drawable drawable0 = DrawableUtils.createItemBackground(true);
		Drawable drawable1 = DrawableUtils.createItemBackground(false);
		Drawable background = DrawableUtils.createStateDrawable(drawable0, drawable1);
		resourceLoader.getScaledDrawable(1016, Dimens.arrowSize, Dimens.arrowSize);
		Drawable leftIcon = resourceLoader.getDrawable(1011);
		
		setOrientation(LinearLayout.VERTICAL);
		
		// The header is built with a right-side icon and a left image, so its title is laid out to
		// their left.
		this.header = new ListRowView(context, background, resourceLoader.getDrawable(1031), leftIcon);
		// The id comes from hashCode, which is not guaranteed unique.
		int headerId = header.hashCode();
		header.setId(headerId);
		
		// Set before the header is added to the panel.
		setExpanded(0);

		header.setOnClickListener(new TogglePanelClickListener(this));		
		addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.itemHeight));
		
		// The list takes its items from toggleItems, so data must not be null.
		this.list = new ItemListLayout(context, this.data.toggleItems, this);
		// No options are passed, so the list rows get no extra drawables.
		this.list.setOptions(null);
		this.list.refresh();
		// The list starts hidden, so only the header shows at first.
		this.list.setVisibility(View.GONE);
		addView(this.list);
	}
	
	@Override
	public final void onSelect(int index) {
 	}
	
	@Override
	public final void onDeselect(int index) {
 	}
}
