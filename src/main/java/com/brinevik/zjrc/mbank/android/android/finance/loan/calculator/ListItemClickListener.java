/*
 * Item-click listener for an AdapterView owned by an IconListFragment. onItemClick gets the row
 * position and the adapter's row id for the tapped entry.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class ListItemClickListener implements AdapterView.OnItemClickListener {

    final IconListFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzOQ==");
    }

    ListItemClickListener(IconListFragment paramIconListFragment) {
        owner = paramIconListFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }
}
