/*
 * Holds one banner grid cell's image and badge views for reuse, tied to its BannerAdapter.
 */
package com.brinevik.zjrc.mbank.android.android.widget.banner;

import android.widget.ImageView;

class BannerViewHolder {
    public ImageView imageView;
    public ImageView badgeView;

    final BannerAdapter adapter;

    BannerViewHolder(BannerAdapter adapter) {
        this.adapter = adapter;
    }
}
