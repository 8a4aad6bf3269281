package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class QrGalleryItemClickListener implements AdapterView.OnItemClickListener {

    static {
        ELibrary.getLibrary().i1("MTMxNA==");
    }
    /**
     * Gallery fragment this item listener was created for; final, so it cannot change later.
     */
    final QrGalleryActivity outer;

    QrGalleryItemClickListener(QrGalleryActivity qrGalleryFragment) {
        outer = qrGalleryFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long l) {
        outer.selectedIndex = position;
        outer.onPreviewClick(view);
    }
}
