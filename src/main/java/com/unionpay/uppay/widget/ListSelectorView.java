package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

import java.util.List;

/**
 * Selector built from a list; selectedIndex is set to 0 before buildItems runs, so that is the
 * starting index.
 */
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
    }

    public final int getSelectedIndex() {
        return 0;
    }

    public final void setSelectedIndex(int paramInt) {
    }

}
