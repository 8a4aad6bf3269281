/*
 * View holder for one ListAdapter menu cell, kept as the cell's tag.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MenuItemHolder {
    public ImageView icon;
    public TextView title;
    public ImageView arrow;

    final ListAdapter adapter;

    MenuItemHolder(ListAdapter adapter) {
        this.adapter = adapter;
    }
}
