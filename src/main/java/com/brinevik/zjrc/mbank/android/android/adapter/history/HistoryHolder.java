/*
 * Holds the date, name, amount, status and remark views of one history row, together with its
 * HistoryAdapter.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.history;

import android.widget.TextView;

class HistoryHolder {
    TextView dateView;
    final HistoryAdapter adapter;
    TextView nameView;
    TextView amountView;
    TextView statusView;
    TextView remarkView;

    HistoryHolder(HistoryAdapter adapter) {
        this.adapter = adapter;
    }
}
