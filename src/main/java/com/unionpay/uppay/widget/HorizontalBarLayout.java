/*
 * Shows the step titles in a horizontal row and highlights the step that belongs to the current
 * screen. The constructor turns a screen key into a step index and adds one label per title. The
 * highlight is applied when the bar is attached to a window. selectItem can move it at any later
 * time.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import android.graphics.Color;
import android.view.Gravity;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.UiResources;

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
        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        innerLayout = new LinearLayout(context);
        innerLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(innerLayout);
        // itemCount keeps the screen key passed in, and the same key decides the highlighted step.
        itemCount = paramInt;
        setupItems(paramInt);
    }

    private void setupItems(int paramInt) {
        // The screen's key tells its step: card entry, card details, result.
        selectedIndex = paramInt == 20004 ? 2 : paramInt == 20001 || paramInt == 20007 ? 1 : 0;
        // Each title gets a centered label of scaled width 200, so the row grows with the number
        // of titles.
        for (int i = 0; i < UiResources.stepTitles.length; i++) {
            LabelView step = new LabelView(context, UiResources.labelTextSize, UiResources.labelTextColor, UiResources.stepTitles[i]);
            step.setGravity(Gravity.CENTER);
            innerLayout.addView(step, new LinearLayout.LayoutParams(DensityUtil.scaleWidth(200), LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * The matching label gets white text on blue, and every other label gets the default color and
     * a transparent background (0). An index outside the range leaves all labels unhighlighted.
     */
    public final void selectItem(int paramInt) {
        currentIndex = paramInt;
        for (int i = 0; i < innerLayout.getChildCount(); i++) {
            LabelView step = (LabelView) innerLayout.getChildAt(i);
            step.setTextColor(i == paramInt ? Color.WHITE : UiResources.labelTextColor);
            step.setBackgroundColor(i == paramInt ? 0xFF1E78C8 : 0);
        }
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because this runs on attach, the step chosen in the constructor is highlighted the first
        // time the bar is shown.
        selectItem(selectedIndex);
    }
}
