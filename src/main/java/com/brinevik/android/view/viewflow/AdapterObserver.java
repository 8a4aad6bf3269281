/*
 * Passes adapter notifications on to a ViewFlow. Whether the data changed or was invalidated, the
 * flow rebuilds its views through resetViews.
 */
package com.brinevik.android.view.viewflow;

import android.database.DataSetObserver;

import com.edog.ELibrary;

class AdapterObserver extends DataSetObserver {
    final ViewFlow flow;

    static {
        ELibrary.getLibrary().i1("MTExNA==");
    }

    AdapterObserver(ViewFlow flow) {
            super();
            this.flow = flow;
    }

    @Override
    public void onInvalidated() {
        flow.resetViews();
    }

    @Override
    public void onChanged() {
        flow.resetViews();
    }

}
