package com.unionpay.mpay_2.upview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.mpay.global.Dimens;
import com.unionpay.mpay.utils.DrawableUtils;
import com.unionpay.mpay.widgets.HeaderCallback;
import com.unionpay.mpay.widgets.ListViewCallback;
import com.unionpay.mpay.widgets.OptionItem;
import com.unionpay.mpay.widgets.TitleCallback;
import com.unionpay.mpay_2.upview.listview.ListRowView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 菜单列表项的UI容器类。
 * 菜单的数据结构由JSONArray解析结果提供。
 * 该类同时实现了列表的事件回调方法。
 */
public final class ItemListView extends LinearLayout implements HeaderCallback, ListViewCallback, TitleCallback {
	static {ELibrary.getLibrary().i1("OTAz");
	}
	/**
	 * Context the items are built in.
	 */
	private Context context = null;
	
	/**
	 * PanelItem类的队列
	 */
	private ArrayList items = null;
	
	/**
	 * 当前选中的菜单项位置。
	 */
	int index = 0;
	
	/**
	 * Callback for list events; may be whatever the caller passed, including null.
	 */
	private ItemListListener listener = null;
	
	/**
	 * Only the private constructor sets this, and the public constructors always pass "1".
	 */
	private String mode = null;

	/** OptionItem per item: its label and value. */
	private ArrayList options = null;

	/** The rows of the items, below the title. */
	private LinearLayout rows = null;

	private TextView titleView = null;

	/** The item that stands for "none chosen" (position -1). */
	private PanelItem header = null;

	/**
	 * 构造方法
	 * 
	 * @param context 调用方法的Activity。
	 * @param jsonArray 解析后的JSONArray结果。
	 * @param index 默认的菜单项设置。如果默认没有设置，为-1
	 * @param listener 事件监听。这是一个回调方法。
	 */
	public ItemListView(Context context, JSONArray jsonArray, int index, ItemListListener listener) {
		// Fixes mode at "1"; the five-argument constructor is private, so callers cannot choose
		// another mode.
		this(context, jsonArray, index, listener, "1");
	}
	
	private ItemListView(Context context, JSONArray jsonArray, int index, ItemListListener listener, String mode) {
		super(context);
		this.context = context;
		this.index = index;
		this.listener = listener;
		this.mode = mode;
		
		// Layout params and orientation are set before load so items added during parsing stack
		// vertically at full width.
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		setOrientation(VERTICAL);

		load(jsonArray);
	}
		
	/**
	 * 构造方法
	 * 
	 * @param context 调用方法的Activity。
	 * @param jsonArray 解析后的JSONArray结果。
	 * @param listener 事件监听。这是一个回调方法。
	 */
	public ItemListView(Context context, JSONArray jsonArray, ItemListListener listener) {
		// -1 marks that no menu item is selected by default.
		this(context, jsonArray, -1, listener);
	}

	@Override
	public final void setTitle(String str) {	
		if (titleView == null) {
			titleView = new TextView(context);
			titleView.setPadding(Dimens.margin, Dimens.padding, Dimens.margin, Dimens.padding);
			addView(titleView, 0);
		}
		titleView.setText(str);
	}
	
	/** Whether an item is chosen. */
	public final boolean isFilled() {
		return getSelected() != null;
	}
	
	public final boolean isVisible() {
		return getVisibility() == VISIBLE;
	}

	/** Shows each item's label on its row, the chosen one selected. */
	public final void update() {
		for (int i = 0; i < items.size(); i++) {
			PanelItem item = (PanelItem) items.get(i);
			ListRowView row = (ListRowView) rows.getChildAt(i);
			row.setTitle(item.label);
			row.setSelected(item.isSelected());
		}
	}

	/**
	 * 进行数据的解析，构建菜单项列表。
	 * 
	 * @param jsonArray 动态数据对应的JSONArray格式。
	 */
	public final void load(JSONArray jsonArray) {
		items = new ArrayList();
		options = new ArrayList();
		if (rows == null) {
			rows = new LinearLayout(context);
			rows.setOrientation(VERTICAL);
			addView(rows);
		}
		rows.removeAllViews();
		// Each entry is a label, or an object {"label": ..., "value": ...} (the value defaults to the label).
		for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
			JSONObject entry = jsonArray.optJSONObject(i);
			String label = entry == null ? jsonArray.optString(i) : entry.optString("label");
			final OptionItem option = new OptionItem(label, entry == null ? label : entry.optString("value", label));
			PanelItem item = new PanelItem(this, label);
			item.update(i, label);
			options.add(option);
			items.add(item);

			ListRowView row = new ListRowView(context, DrawableUtils.createStateDrawable(
					DrawableUtils.createItemBackground(true), DrawableUtils.createItemBackground(false)), null, null);
			row.setIndex(i);
			row.setClickListener(v -> setCallback(option));
			rows.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, Dimens.itemHeight));
		}
		if (index >= items.size())
			index = -1;
		update();
	}
	
	/**
	 * 获取列表项
	 * 
	 * @param name 列表项名称和值。
	 * @return the value of the item with that label or value, or null.
	 */
	public final String lookup(String name) {
		OptionItem option = find(options, name);
		return option == null ? null : option.value;
	}
	
	static private OptionItem find(List items, String value) {
		for (int i = 0; items != null && i < items.size(); i++) {
			OptionItem option = (OptionItem) items.get(i);
			if (option.label.equals(value) || option.value.equals(value))
				return option;
		}
		return null;
	}

	private boolean hasItems() {
		return items != null && !items.isEmpty();
	}
		
	@Override
	public final void setHeader(String header) {
		this.header = new PanelItem(this, header);
		this.header.update(-1, header);
	}
	
	public final PanelItem getHeader() {
		return header;
	}
	
	/**
	 * 获取当前菜单项。
	 * 
	 * @return PanelItem对象
	 */
	public final PanelItem getSelected() {
		return index >= 0 && index < items.size() ? (PanelItem) items.get(index) : null;
	}
	
	/** The chosen item if selected is asked and there is one, else the header item. */
	public final PanelItem getItem(boolean selected) {
		PanelItem item = selected ? getSelected() : null;
		return item != null ? item : header;
	}

	/** Shows the list only while it has items, and the rows as they are. */
	public final void refresh() {
		setVisibility(hasItems() ? VISIBLE : GONE);
		update();
	}
	
	/** Chooses the item of this option (one of the list's own) and tells the listener. */
	@Override
	public final void setCallback(OptionItem callback) {
		index = options.indexOf(callback);
		update();
		if (listener != null && index >= 0)
			listener.onSelect(index);
	}

	/** Clears the choice. */
	public final void reset() {
		index = -1;
		update();
	}
}
