/*
 * Forwards each candidate point the barcode reader finds during decoding to
 * ViewfinderView.addPossibleResultPoint.
 */
package com.talridex.scaner;

import com.edog.ELibrary;
import com.brinevik.common.zxing.ViewfinderView;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

final class ViewfinderResultPointCallback implements ResultPointCallback {

    private final ViewfinderView viewfinderView;

    ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
        this.viewfinderView = viewfinderView;
    }

    @Override
    public void foundPossibleResultPoint(ResultPoint point) {
        // Runs on the decode thread, where the reader calls it, not on the UI thread.
        viewfinderView.addPossibleResultPoint(point);
    }

    static {
        ELibrary.getLibrary().i1("NzQz");
    }
}
