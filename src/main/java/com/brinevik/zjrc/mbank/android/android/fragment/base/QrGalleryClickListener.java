package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;

import com.brinevik.zjrc.mbank.android.R;

import java.util.Date;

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
    public void onClick(View v) {
        outer.previewView.dismiss();
        if (v.getId() == R.id.leftButton) {
            outer.saveImage(outer.getActivity().getExternalFilesDir("qrcode").getPath(),
                    outer.dateFormat.format(new Date()));
        }
    }
}
