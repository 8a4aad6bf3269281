package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.List;

/**
 * 动态获取菜单大GridView适配器
 * 
 *  
 * 
 *
 */
public class MenuGridAdapter extends BaseListAdapter{
    static {
		ELibrary.getLibrary().i1("MTE4Nw==");
	}

	/**
	 * Four menu columns per row.
	 */
	private final int columnCount = 4;
	/**
	 * This field shadows the inherited activity; the constructor sets both, so either one holds
	 * the same Activity.
	 */
	private Activity activity;

	private OnMenuClickListener listener;
	public MenuGridAdapter(Activity activity, List items) {
	        super.activity = activity;
	        this.activity = activity;
	        this.items = items;
	 }

	public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
	}

	private List<DynamicMenuVo> getSubMenus(final DynamicMenuVo menu, boolean needParallelMenus) {
		return null;
	}
	private List<DynamicMenuVo> getMenuList(int pos) {
		return null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		return null;
	}
}
