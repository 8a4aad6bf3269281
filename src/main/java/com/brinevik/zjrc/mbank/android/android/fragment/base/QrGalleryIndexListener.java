package com.brinevik.zjrc.mbank.android.android.fragment.base;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.view.GalleryIndexListener;

class QrGalleryIndexListener implements GalleryIndexListener {

    static {
        ELibrary.getLibrary().i1("MTMxMw==");
    }
    /**
     * Gallery fragment this listener was created for; final, so never reassigned.
     */
    final QrGalleryActivity outer;

    QrGalleryIndexListener(QrGalleryActivity qrGalleryFragment) {
        outer = qrGalleryFragment;
    }

    @Override
    public void onIndexChanged(int position) {
        outer.selectedIndex = position;
        outer.showTip(outer.describe(position));
    }
}
