/*
 * View holder for one MenuGridAdapter section: its title, a "more" label that getView hides, and
 * the submenu grid.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.widget.TextView;

import com.brinevik.zjrc.mbank.android.android.view.NoScrollGridView;

class MenuHolder {
    public TextView title;
    public TextView more;
    public NoScrollGridView gridView;

    final MenuGridAdapter adapter;

    MenuHolder(MenuGridAdapter adapter) {
        this.adapter = adapter;
    }
}
