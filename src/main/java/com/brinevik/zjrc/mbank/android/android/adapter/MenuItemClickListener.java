/*
 * Passes the submenu at the tapped grid position, taken from the section's ListAdapter, to the
 * listener of the owning MenuGridAdapter; that listener must be non-null when a cell is tapped.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

class MenuItemClickListener implements AdapterView.OnItemClickListener {
    static {
        ELibrary.getLibrary().i1("MTE4OA==");
    }

    final MenuGridAdapter adapter;
    private ListAdapter gridAdapter;
    private DynamicMenuVo menu;

    public MenuItemClickListener(MenuGridAdapter adapter, ListAdapter gridAdapter, DynamicMenuVo menu) {
        this.adapter = adapter;
        this.gridAdapter = gridAdapter;
        this.menu = menu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.listener.onMenuClick((DynamicMenuVo) gridAdapter.getItem(position));
    }
}
