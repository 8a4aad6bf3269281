package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.edog.ELibrary;

/**
 * Full-width bar whose items go into one horizontal inner layout; selectedIndex and currentIndex
 * both start at 0.
 */
public final class HorizontalBarLayout extends LinearLayout {

    private Context context;
    private LinearLayout innerLayout;
    private int itemCount;
    private int selectedIndex;
    private int currentIndex;

    static {
        ELibrary.getLibrary().i1("MTAwNg==");
    }

    public HorizontalBarLayout(Context paramContext, int paramInt) {
        super(paramContext);

        currentIndex = 0;
        selectedIndex = 0;
        context = null;
        innerLayout = null;
        currentIndex = 0;
        selectedIndex = 0;
        context = paramContext;
        setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        innerLayout = new LinearLayout(context);
        // 0 is LinearLayout.HORIZONTAL, so items sit side by side.
        innerLayout.setOrientation(0);
        addView(innerLayout);
        // Stored before setupItems runs, so that method can read either the field or its argument.
        itemCount = paramInt;
        setupItems(paramInt);
    }

    private void setupItems(int paramInt) {
    }

    public final void selectItem(int paramInt) {
    }

    @Override
    protected final void onAttachedToWindow() {
    }
}
