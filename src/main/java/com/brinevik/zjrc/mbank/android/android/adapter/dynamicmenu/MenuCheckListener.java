/*
 * Copies a row check box's state into the adapter's checkedStates, under the position held in the
 * box's tag. CheckBox toggles itself before calling its click listener, so isChecked already
 * returns the new state.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.view.View;

import com.edog.ELibrary;

class MenuCheckListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTE3OA==");
    }

    final DynamicMenuAdapter adapter;
    final DynamicMenuHolder holder;

    MenuCheckListener(DynamicMenuAdapter adapter, DynamicMenuHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    /** The check box of a row: its row checked or not. */
    public void onClick(View v) {
        adapter.getCheckedStates().put((Integer) holder.checkBox.getTag(), holder.checkBox.isChecked());
    }

}
