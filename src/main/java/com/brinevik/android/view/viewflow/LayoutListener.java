package com.brinevik.android.view.viewflow;

import android.view.ViewTreeObserver;

import com.edog.ELibrary;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Final, so the listener stays tied to the ViewFlow given at construction.
     */
    final ViewFlow flow;

    static {
        ELibrary.getLibrary().i1("MTExMg==");
    }

    LayoutListener(ViewFlow flow){
            this.flow=flow;

    }

    @Override
    public void onGlobalLayout() {
        // Once laid out the pages have their width: scroll to the page in sight.
        flow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        flow.setSelection(flow.getSelectedItemPosition());
    }

}
