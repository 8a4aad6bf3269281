package com.brinevik.common.zxing.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.edog.ELibrary;

/**
 * Wraps an existing root view that holds a title and a left and a right button.
 */
public class ToolbarView {
    private View rootView;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private Context context;

    static {
        // Runs once, before the first ToolbarView is constructed.
        ELibrary.getLibrary().i1("MTEzNw==");
    }

    public ToolbarView(Context context, View rootView) {
        // Assigned before initViews so the context is already set while the views are looked up.
        this.context = context;
        initViews(rootView);
    }

    public void setTitle(String title) {

    }

    public void setRightButton(String caption, boolean visible, View.OnClickListener onClickListener) {

    }

    private void initViews(View view) {

    }

    private void setButton(Button button, String caption, boolean visible,
                           View.OnClickListener onClickListener) {

    }

}
