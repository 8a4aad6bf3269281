/*
 * Plain view holder grouping a divider, an icon and a title.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SimpleHolder {
    View divider;
    ImageView icon;
    TextView title;
}
