/*
 * Click handler that ItemListLayout attaches to its show-more button; it rebuilds the item
 * container with a row covering the whole items array.
 */
package com.unionpay.uppay.widget;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

final class ExpandClickListener implements View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTAyNg==");
    }

    /**
     * Supplies the items array and buildItemRow, so the new row uses the same column width as the
     * first.
     */
    final ItemListLayout owner;

    final RelativeLayout layout;

    /**
     * Passed as the Context for the views of the rebuilt row.
     */
    final Activity activity;

    ExpandClickListener(ItemListLayout itemListLayout, RelativeLayout layout, Activity activity) {

        this.owner = itemListLayout;
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All items replace the first row, and the button goes.
        layout.removeAllViews();
        layout.addView(owner.buildItemRow(owner.items.length, activity));
    }

}
