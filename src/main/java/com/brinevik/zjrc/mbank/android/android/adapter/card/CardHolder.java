/*
 * Holds the five views of one merchant row, found once when the row is inflated and read back from
 * the view's tag on reuse.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.card;

import android.widget.ImageView;
import android.widget.TextView;

class CardHolder {
    final CardAdapter adapter;
    ImageView iconView;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;
    TextView detailView;

    CardHolder(CardAdapter adapter) {
        this.adapter = adapter;
    }
}
