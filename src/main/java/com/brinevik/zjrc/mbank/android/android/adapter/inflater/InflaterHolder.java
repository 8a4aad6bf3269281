/*
 * Keeps the title and time views of one info row for reuse when the row is recycled.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.inflater;

import android.widget.TextView;

class InflaterHolder {
    final InflaterAdapter adapter;
    TextView titleView;
    TextView valueView;

    InflaterHolder(InflaterAdapter adapter) {
        this.adapter = adapter;
    }
}
