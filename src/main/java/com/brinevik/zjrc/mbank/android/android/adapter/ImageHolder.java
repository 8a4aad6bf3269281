/*
 * View holder for one AdInfoAdapter page, stored as the ImageView's tag so recycled pages skip
 * setup.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import android.widget.ImageView;

public class ImageHolder {

    final AdInfoAdapter adapter;

    public ImageView image;

    public ImageHolder(AdInfoAdapter adapter) {
        this.adapter = adapter;
    }
}
