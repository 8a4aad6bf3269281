/*
 * Lays out a vertical list of text rows over one background drawable. The rows are built once in
 * the constructor from the list's entries. Each row is anchored below the one before it by id.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

import java.util.List;
import android.widget.TextView;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.UiResources;

public final class ItemListView extends RelativeLayout {

    private List items;
    private Drawable drawable;
    private boolean expanded;
    private final int baseId = 10000;

    static {
        ELibrary.getLibrary().i1("MTAwNQ==");
    }

    public ItemListView(Context paramContext,
                        Drawable paramDrawable,
                        List paramList) {
        super(paramContext);

        // The fields are cleared and then set from the arguments before initViews runs, because
        // initViews reads both drawable and items.
        drawable = null;
        items = null;
        expanded = false;
        drawable = paramDrawable;
        items = paramList;
        expanded = false;
        initViews(paramContext);
    }

    private void initViews(Context paramContext) {
        // One row a text, each below the one before, on the given background.
        setBackgroundDrawable(drawable);
        // An empty list leaves only the background.
        for (int i = 0; i < items.size(); i++) {
            TextView row = new TextView(paramContext);
            // String.valueOf accepts any entry type and turns a null entry into the text "null".
            row.setText(String.valueOf(items.get(i)));
            row.setTextColor(UiResources.labelTextColor);
            row.setTextSize(DensityUtil.scaleTextSize(UiResources.labelTextSize));
            row.setPadding(DensityUtil.scaleWidth(20), DensityUtil.scaleHeight(10), DensityUtil.scaleWidth(20), DensityUtil.scaleHeight(10));
            // Ids start at baseId + 1, so row i has id 10001 + i. For example, the third row (i =
            // 2) gets 10003 and is placed BELOW 10002, the second row.
            row.setId(baseId + i + 1);
            LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // The first row has no rule, so it sits at the top.
            if (i > 0)
                params.addRule(BELOW, baseId + i);
            addView(row, params);
        }
    }

    @Override
    protected final void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }
}
