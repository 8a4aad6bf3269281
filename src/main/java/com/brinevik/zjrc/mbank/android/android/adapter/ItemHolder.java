/*
 * View holder tied to a QrCodeAdapter, with private title, content, icon and container views.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ItemHolder {

	final QrCodeAdapter adapter;

	ItemHolder(QrCodeAdapter adapter) {
		this.adapter = adapter;
	}

	private TextView title;
	private TextView content;
	private ImageView icon;

	private LinearLayout container;
}
