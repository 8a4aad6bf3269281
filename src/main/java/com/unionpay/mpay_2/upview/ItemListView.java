package com.unionpay.mpay_2.upview;

import android.content.Context;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.unionpay.mpay.widgets.HeaderCallback;
import com.unionpay.mpay.widgets.ListViewCallback;
import com.unionpay.mpay.widgets.OptionItem;
import com.unionpay.mpay.widgets.TitleCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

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
	private int index = 0;
	
	/**
	 * Callback for list events; may be whatever the caller passed, including null.
	 */
	private ItemListListener listener = null;
	
	/**
	 * Only the private constructor sets this, and the public constructors always pass "1".
	 */
	private String mode = null;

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
	}
	
	public final boolean isFilled() {
		return false;
	}
	
	public final boolean isVisible() {
		return false;
	}

	public final void update() {
	}

	/**
	 * 进行数据的解析，构建菜单项列表。
	 * 
	 * @param jsonArray 动态数据对应的JSONArray格式。
	 */
	public final void load(JSONArray jsonArray) {
	}
	
	/**
	 * 获取列表项
	 * 
	 * @param name 列表项名称和值。
	 */
	public final String lookup(String name) {
		return null;
	}
	
	static private OptionItem find(List items, String value) {
		return null;
	}

	private boolean hasItems() {
		return false;
	}
		
	@Override
	public final void setHeader(String header) {
	}
	
	public final PanelItem getHeader() {
		return null;
	}
	
	/**
	 * 获取当前菜单项。
	 * 
	 * @return PanelItem对象
	 */
	public final PanelItem getSelected() {
		return null;
	}
	
	public final PanelItem getItem(boolean selected) {
		return null;
	}

	public final void refresh() {
	}
	
	@Override
	public final void setCallback(OptionItem callback) {
	}

	public final void reset() {
	}
}
