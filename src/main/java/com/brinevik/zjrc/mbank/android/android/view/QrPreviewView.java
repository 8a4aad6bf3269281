/*
 * Popup window that shows the qr_preview_view layout across the full screen width, with its height
 * fitted to its content. Both image buttons send clicks to the one listener passed in, which has
 * to tell them apart by view. It is focusable, so it takes input while open, and it uses the
 * PopupAnimation style over a translucent dark background.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.brinevik.zjrc.mbank.android.R;

public class QrPreviewView extends PopupWindow {
    private View contentView;
    private ImageButton leftButton, rightButton;

    public QrPreviewView(Activity activity, View.OnClickListener listener) {
        super(activity);
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.qr_preview_view,null);
        leftButton = (ImageButton) contentView.findViewById(R.id.leftButton);
        rightButton = (ImageButton) contentView.findViewById(R.id.rightButton);
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.PopupAnimation);
        // ARGB color: alpha 0xb0 (about 69% opaque) over black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
    }
}
