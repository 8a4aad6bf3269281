package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.unionpay.uppay.auxutil.Cell;
import com.unionpay.uppay.auxutil.CellType;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.UiResources;

import java.util.List;

/**
 * Rows (cells) stacked on a rounded white panel. In a row the first view takes the free width and
 * the others keep their own size.
 */
public final class CellListView extends LinearLayout {

    public CellListView(Context context, List cells) {
        this(context, cells, false);
    }

    public CellListView(Context context, List cells, boolean divided) {
        super(context);
        setOrientation(VERTICAL);
        ShapeDrawable background = new ShapeDrawable(new RoundRectShape(UiResources.cornerRadii, null, null));
        background.getPaint().setColor(0xFFFFFFFF);
        setBackgroundDrawable(background);
        for (int i = 0; i < cells.size(); i++) {
            Cell cell = (Cell) cells.get(i);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(Dimens.margin, Dimens.margin / 2, Dimens.margin, Dimens.margin / 2);
            if (cell.type == CellType.ECellTitle)
                row.setBackgroundColor(0xFFE3EEF9);
            for (int j = 0; j < cell.views.size(); j++) {
                View view = cell.views.get(j);
                row.addView(view, j == 0 ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, cell.height));
            if (divided && i < cells.size() - 1) {
                View line = new View(context);
                line.setBackgroundColor(0xFFDDDDDD);
                addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
            }
        }
    }
}
