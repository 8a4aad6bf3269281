/*
 * Click listener bound to one IconListFragment, fixed at construction. Class initialization first
 * passes a fixed string to ELibrary's i1.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;

import com.edog.ELibrary;

class IconItemClickListener implements View.OnClickListener {

    final IconListFragment owner;

    static {
        ELibrary.getLibrary().i1("MTMzOA==");
    }

    IconItemClickListener(IconListFragment paramIconListFragment) {
        owner = paramIconListFragment;
    }

    @Override
    public void onClick(View paramView) {
    }
}
