/*
 * Stacks one BankCardItemView per card and keeps the row at selectedIndex checked. The selection
 * starts at 0. Rows do not react to touches, so the caller has to call setSelectedIndex to move
 * the check.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

import java.util.List;
import com.unionpay.uppay.model.BankCardInfo;

public final class ListSelectorView extends RelativeLayout {

    private int selectedIndex;

    static {
        ELibrary.getLibrary().i1("MTAxMg==");
    }

    public ListSelectorView(Context paramContext,
                            List paramList) {
        super(paramContext);
        selectedIndex = 0;
        buildItems(paramContext, paramList);
    }

    private void buildItems(Context paramContext, List paramList) {
        // One row a card, stacked, the first one checked.
        removeAllViews();
        // A null list gives no rows.
        for (int i = 0; paramList != null && i < paramList.size(); i++) {
            BankCardItemView item = new BankCardItemView(paramContext, (BankCardInfo) paramList.get(i));
            // Row ids run from 10100, and each row is placed BELOW the id before it. For example,
            // row 2 (10102) sits under 10101.
            item.setId(10100 + i);
            item.setChecked(i == selectedIndex);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            if (i > 0)
                params.addRule(BELOW, 10100 + i - 1);
            addView(item, params);
        }
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * An index outside the range unchecks every row, but the value is still stored and returned by
     * getSelectedIndex.
     */
    public final void setSelectedIndex(int paramInt) {
        selectedIndex = paramInt;
        for (int i = 0; i < getChildCount(); i++)
            ((BankCardItemView) getChildAt(i)).setChecked(i == paramInt);
    }

}
