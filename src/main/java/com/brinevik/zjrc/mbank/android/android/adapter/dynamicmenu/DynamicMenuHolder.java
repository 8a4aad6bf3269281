/*
 * Keeps the views of one menu row, so getView finds them only once per inflated row. While
 * editing, checkBox carries the row position in its tag.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class DynamicMenuHolder {
    public View rowView;
    final DynamicMenuAdapter adapter;
    public ImageView arrowView;

    public TextView titleView;
    public CheckBox checkBox;
    public ImageView iconView;

    DynamicMenuHolder(DynamicMenuAdapter adapter) {
        this.adapter = adapter;
    }
}
