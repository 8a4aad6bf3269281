/*
 * Pairs a row's TextView label with the BranchItem adapter that owns it.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.TextView;

class ItemHolder {
    final BranchItem owner;
    TextView label;

    ItemHolder(BranchItem branchItem) {
        this.owner = branchItem;
    }
}
