/*
 * Keeps the title, date and unread-marker views of one ad row for reuse.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.readmessage;

import android.widget.TextView;

class ReadMessageHolder {
    final ReadMessageAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    TextView valueView;

    ReadMessageHolder(ReadMessageAdapter adapter) {
        this.adapter = adapter;
    }
}
