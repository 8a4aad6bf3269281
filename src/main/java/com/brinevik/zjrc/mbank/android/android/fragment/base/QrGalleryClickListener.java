package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;

import com.edog.ELibrary;

/**
 * 画廊view的点击事件
 */

class QrGalleryClickListener implements View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTI4NQ==");
    }
    /**
     * The owning gallery fragment, set once at construction and never reassigned.
     */
    final QrGalleryActivity outer;

    QrGalleryClickListener(QrGalleryActivity qrGalleryFragment) {
        outer = qrGalleryFragment;
    }

    @Override
    public void onClick(View v) {}
}
