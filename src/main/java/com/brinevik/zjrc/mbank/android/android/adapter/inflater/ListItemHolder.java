/*
 * Keeps the title, period and time views of one news row, so a recycled row skips findViewById.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.inflater;

import android.widget.TextView;

class ListItemHolder {
    final ListItemAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;

    ListItemHolder(ListItemAdapter adapter) {
        this.adapter = adapter;
    }
}
