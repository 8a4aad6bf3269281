/*
 * Builds one section row per top-level DynamicMenuVo in items: a title and a four-column grid of
 * that section's submenus for the logged-in branch. Each getView asks DynamicMenuManager for the
 * sorted submenus, wraps them in a new ListAdapter and attaches a MenuItemClickListener, which
 * passes a tapped submenu to the listener set through setOnMenuClickListener. That listener must
 * be set before any tap.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.view.NoScrollGridView;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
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

	private final int columnCount = 4;
	/**
	 * Own copy of the activity alongside the inherited field; the constructor sets both to the
	 * same object.
	 */
	private Activity activity;

	/**
	 * Package-private so MenuItemClickListener can read it, and null until setOnMenuClickListener
	 * is called.
	 */
	OnMenuClickListener listener;
	public MenuGridAdapter(Activity activity, List items) {
	        super.activity = activity;
	        this.activity = activity;
	        this.items = items;
	 }

	public void setOnMenuClickListener(OnMenuClickListener menuClickListener) {
		this.listener = menuClickListener;
	}

	/** The menus under menu (for the branch); a menu without any stands for itself when needParallelMenus. */
	private List<DynamicMenuVo> getSubMenus(final DynamicMenuVo menu, boolean needParallelMenus) {
		// Branch number from the user settings, "" when none is stored, selects which submenus
		// apply.
		String branchNo = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).getString("LOGIN_BRANCH_NO", "");
		List<DynamicMenuVo> menus = DynamicMenuManager.getInstance(activity).getSortedMenus(menu.getMenuId(), branchNo);
		if (menus.isEmpty() && needParallelMenus) {
			// A section with no submenus shows itself as its only cell. This adds to the list that
			// getSortedMenus returned, so that list must accept additions.
			menus.add(menu);
		}
		return menus;
	}
	private List<DynamicMenuVo> getMenuList(int pos) {
		return getSubMenus((DynamicMenuVo) items.get(pos), true);
	}

	/** A section: its name and its menus, {@link #columnCount} a row. */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		MenuHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.menu_section_item, parent, false);
			holder = new MenuHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.menu_section_title);
			holder.more = (TextView) convertView.findViewById(R.id.menu_section_more);
			holder.gridView = (NoScrollGridView) convertView.findViewById(R.id.menu_section_grid);
			// Set once when the row is created; for example, six submenus fill a row of four and a
			// row of two.
			holder.gridView.setNumColumns(columnCount);
			convertView.setTag(holder);
		} else {
			holder = (MenuHolder) convertView.getTag();
		}
		DynamicMenuVo section = (DynamicMenuVo) items.get(position);
		holder.title.setText(section.getMenuName());
		holder.more.setVisibility(View.GONE);
		ListAdapter gridAdapter = new ListAdapter(activity, getMenuList(position));
		holder.gridView.setAdapter(gridAdapter);
		holder.gridView.setOnItemClickListener(new MenuItemClickListener(this, gridAdapter, section));
		return convertView;
	}
}
