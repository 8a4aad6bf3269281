/*
 * Keeps the name, address, phone and detail views of one branch row for reuse.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.spinner;

import android.widget.TextView;

class ArraySpinnerHolder {
    final ArraySpinnerAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    TextView detailView;

    ArraySpinnerHolder(ArraySpinnerAdapter adapter) {
        this.adapter = adapter;
    }
}
