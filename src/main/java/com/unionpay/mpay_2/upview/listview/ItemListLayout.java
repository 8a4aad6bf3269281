/*
 * Lays out a vertical, non-scrolling list of item rows from a List of ItemModel, building each row
 * through an ItemAdapter and reporting taps to a ListPanelCallback. refresh must come before
 * rebuild, because only refresh creates the adapter. Each row's tag holds its position.
 * ItemClickListener calls dispatchSelect for an unselected row and dispatchDeselect for a selected
 * one, and both unbox that tag for the callback.
 */
package com.unionpay.mpay_2.upview.listview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import com.unionpay.mpay.global.Dimens;
import com.unionpay.mpay.utils.DrawableUtils;
import com.unionpay.mpay_v2.model.ItemModel;

import java.util.List;

/**
 * 列表项菜单的容器类。
 */
public final class ItemListLayout extends LinearLayout {
	Context context = null;
	
	/**
	 * Stored as given, not copied, so each rebuild shows what the caller's list holds at that
	 * time.
	 */
	List items = null;
	
	private ItemAdapter adapter = null;
	
	private int rowHeight = -1;
	/**
	 * 默认高度
	 */
	private static final int defaultHeight = Dimens.itemHeight;
	
	private ListPanelCallback listener = null;
	/**
	 * 正常状态下的背景位图。
	 */
	private Drawable normalBackground = null;
	/**
	 * 选中状态下的背景位图。
	 */
	private Drawable selectedBackground = null;
	List options = null;
	
	public final void rebuild() {
		 this.removeAllViews();
		 
		 int count = adapter.getCount();
		 int height = rowHeight == -1 ? defaultHeight : rowHeight;
		 
		 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		 for (int position = 0; position < count; position++) {
			 View view = adapter.getView(position, null, null);
			 // Set after getView, so it replaces the AdapterClickListener the adapter put on the
			 // row.
			 OnClickListener listener = new ItemClickListener(this);
			 view.setOnClickListener(listener);
			 this.addView(view, params);
			 
			 // A single row gets the plain item backgrounds. With more rows, the first, last and
			 // middle rows get rounded backgrounds that differ only in the second argument; for
			 // example, three rows use 3, 0 and 12.
			 Drawable normal;
			 Drawable selected;
			 //单独一行时的显示样式
			 if (count == 1) {
				 normal = DrawableUtils.createItemBackground(true);
				 selected = DrawableUtils.createItemBackground(false);
 			 } else {
 				 //第一行的样式
 				if (position == 0) {
 					normal = DrawableUtils.createRoundedBackground(-787971, 3);
 					selected = DrawableUtils.createRoundedBackground(-12607521, 3);
				//最后一行的样式
 				}  else if (position == count - 1) {
 					normal = DrawableUtils.createRoundedBackground(-787971, 12);
 					selected = DrawableUtils.createRoundedBackground(-12607521, 12);
				//中间行的样式
				} else {
					normal = DrawableUtils.createRoundedBackground(-787971, 0);
 					selected = DrawableUtils.createRoundedBackground(-12607521, 0);
 				}
			 }
			 
			 Drawable drawable = DrawableUtils.createStateDrawable(normal, selected);
			 view.setBackgroundDrawable(drawable);
		 }
	}
	
	public ItemListLayout(Context context, List items,  ListPanelCallback listener) {
		super(context);
		this.context = context;
		this.items = items;
		this.listener = listener;
		setOrientation(VERTICAL);
	}
	
	/**
	 * Takes effect only at the next rebuild; ItemAdapter reads only the first entry, as a
	 * Drawable.
	 */
	public final void setOptions(List options) {
		this.normalBackground = null;
		this.options = options;
		this.selectedBackground = null;
	}
	
	/**
	 * 在尚未创建时创建适配器，然后重建列表。
	 */
	public final void refresh() {
		if(adapter == null){
			adapter = new ItemAdapter(this);
		}
		rebuild();
	}

	/**
	 * 返回指定位置菜单项的标题。
	 */
	String getItemTitle(int position) {
		return ((ItemModel) items.get(position)).getTitle();
	}

	/**
	 * 把视图tag中保存的位置通知给回调的选中方法。
	 */
	void dispatchSelect(View view) {
		if (listener != null) {
			listener.onSelect((Integer) view.getTag());
		}
	}

	/**
	 * 把视图tag中保存的位置通知给回调的取消方法。
	 */
	void dispatchDeselect(View view) {
		if (listener != null) {
			listener.onDeselect((Integer) view.getTag());
		}
	}
}
