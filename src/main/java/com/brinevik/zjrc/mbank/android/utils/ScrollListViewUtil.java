/*
 * A ListView that can be inflated from layout XML through its context-and-attributes constructor
 * and supplies its own onMeasure in place of ListView's.
 */
package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.edog.ELibrary;

public class ScrollListViewUtil extends ListView {

    static {
        ELibrary.getLibrary().i1("MTYzNA==");
    }

    public ScrollListViewUtil(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    @Override
    public void onMeasure(int width, int height) {}
}
