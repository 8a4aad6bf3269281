/*
 * Wraps a toolbar layout. The constructor looks up the title view and the left and right buttons
 * by id, and the setters then change the title text and the right button's caption, visibility and
 * click listener.
 */
package com.brinevik.common.zxing.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brinevik.common.zxing.ViewIdConstants;

import com.edog.ELibrary;

public class ToolbarView {
    private View rootView;
    private TextView titleView;
    private Button leftButton;
    private Button rightButton;
    private Context context;

    static {
        ELibrary.getLibrary().i1("MTEzNw==");
    }

    public ToolbarView(Context context, View rootView) {
        this.context = context;
        // The root view must contain these ids with matching widget types; otherwise the casts
        // fail, or the setters throw NullPointerException.
        initViews(rootView);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setRightButton(String caption, boolean visible, View.OnClickListener onClickListener) {
        setButton(rightButton, caption, visible, onClickListener);
    }

    private void initViews(View view) {
        rootView = view;
        titleView = (TextView) view.findViewById(ViewIdConstants.tvTopTitle);
        leftButton = (Button) view.findViewById(ViewIdConstants.btnTopLeft);
        rightButton = (Button) view.findViewById(ViewIdConstants.btnTopRight);
    }

    private void setButton(Button button, String caption, boolean visible,
                           View.OnClickListener onClickListener) {
        button.setText(caption);
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Replaces any earlier listener; passing null removes click handling.
        button.setOnClickListener(onClickListener);
    }

}
