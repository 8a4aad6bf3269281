/*
 * Selection listener that copies the selected position into GalleryFlow.currentPosition. When the
 * selection is cleared, the last value stays in place.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener
{
    final GalleryFlow flow;

    static {
        ELibrary.getLibrary().i1("MTU2Ng==");
    }

    /**
     * Package-private, so GalleryFlow.init can build it.
     */
    GalleryItemSelectListener(GalleryFlow galleryFlow) {
        flow = galleryFlow;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)    {
        // GalleryPositionTask also reads and overwrites this same field while it polls.
        flow.currentPosition = i;
    }

    public void onNothingSelected(AdapterView adapterview)    {        }
}
