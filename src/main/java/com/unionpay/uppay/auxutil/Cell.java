package com.unionpay.uppay.auxutil;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** One row of a CellListView: its views from left to right, its kind and its height (-2 wraps). */
public final class Cell {

    public final List<View> views = new ArrayList<View>();
    public CellType type;
    public final int height;

    public Cell() {
        this(-2);
    }

    public Cell(int height) {
        this.height = height;
    }

    public void addView(View view) {
        views.add(view);
    }

    public void setType(CellType type) {
        this.type = type;
    }
}
