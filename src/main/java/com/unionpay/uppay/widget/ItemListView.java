package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.edog.ELibrary;

import java.util.List;

/**
 * Relative layout that keeps the list of items and the background drawable handed to it, and
 * starts collapsed.
 */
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

        drawable = null;
        items = null;
        expanded = false;
        drawable = paramDrawable;
        items = paramList;
        expanded = false;
        // Called last so that items and drawable are already set when it runs.
        initViews(paramContext);
    }

    private void initViews(Context paramContext) {
    }

    @Override
    protected final void onDraw(Canvas paramCanvas) {
    }
}
