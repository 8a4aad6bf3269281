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
     * The constructor is private, so only this class can create instances.
     */
    private GalleryItemSelectListener(GalleryFlow galleryFlow) {
        flow = galleryFlow;
    }

    public void onItemSelected(AdapterView adapterview, View view, int i, long l)    {        }

    public void onNothingSelected(AdapterView adapterview)    {        }
}
