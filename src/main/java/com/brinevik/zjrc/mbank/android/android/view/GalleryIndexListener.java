/*
 * Single-method callback that receives a new gallery position.
 */
package com.brinevik.zjrc.mbank.android.android.view;

public interface GalleryIndexListener {
    public void onIndexChanged(int position);
}
