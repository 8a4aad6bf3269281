package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;

import com.edog.ELibrary;

class QrGalleryButtonListener implements View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTMyNw==");
    }
    /**
     * Owning gallery fragment, set once in the constructor.
     */
    final QrGalleryActivity outer;

    QrGalleryButtonListener(QrGalleryActivity qrGalleryFragment) {
        outer = qrGalleryFragment;
    }

    @Override
    public void onClick(View v) {
        // the selected code: save it or close
        outer.onPreviewClick(v);
    }
}
