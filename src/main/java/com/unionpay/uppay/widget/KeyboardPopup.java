/*
 * Full-screen popup that dims the window and shows a numeric keypad docked at the bottom. The
 * constructor builds the dimmed container, a bottom-anchored content layout and a 3-column grid
 * fed by KeyboardAdapter, and keeps the caller's listener for the adapter to put on every key.
 * show and dismiss then open and close the prepared window.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import java.util.ArrayList;
import java.util.List;

public final class KeyboardPopup {
    private PopupWindow popup = null;
    Context context = null;

    private GridView grid = null;

    View.OnClickListener clickListener = null;

    /**
     * The digits 0-9, filled once when the class loads and shared by all popups; each new
     * KeyboardAdapter shuffles it in place.
     */
    static List digits = new ArrayList(10);
    private final int columns = 3;

    static {
        for (int i = 0; i < 10; i++) {
            digits.add(Integer.valueOf(i));
        }
    }

    public KeyboardPopup(Context context, android.view.View.OnClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        // 生成容器View
        RelativeLayout container = new RelativeLayout(context);
        container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ARGB colour with alpha 0xb0, a partly transparent black over the content behind the
        // popup.
        container.setBackgroundColor(0xb0000000);

        // 生成内容容器
        RelativeLayout contentContainer = new RelativeLayout(context);

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

        container.addView(contentContainer, lp);

        lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        // 生成keyboard
        grid = new GridView(context);
        // Key presses arrive through the listener each Button carries, not through grid item
        // clicks.
        grid.setEnabled(false);
        grid.setBackgroundColor(Color.rgb(142, 150, 161));
        grid.setNumColumns(columns);
        grid.setVerticalScrollBarEnabled(false);
        contentContainer.addView(grid, lp);

        KeyboardAdapter adapter = new KeyboardAdapter(this);
        grid.setAdapter(adapter);

        // popup
        popup = new PopupWindow(container, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        popup.setBackgroundDrawable(new BitmapDrawable());
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void show(View base) {
        if (popup != null) {
            // The base view only supplies the window to attach to; the popup is full size, so
            // BOTTOM gravity with no offset covers the screen.
            popup.showAtLocation(base, Gravity.BOTTOM, 0, 0);
            popup.update();
        }
    }
}
