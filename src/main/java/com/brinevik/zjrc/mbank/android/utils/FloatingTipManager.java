package com.brinevik.zjrc.mbank.android.utils;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

/**
 * A short tip that floats under an input field, such as what is wrong with its content; one tip
 * at a time.
 */
public class FloatingTipManager {

    private final PopupWindow popup;
    private final TextView tipView;

    public FloatingTipManager(Activity activity) {
        tipView = new TextView(activity);
        tipView.setBackgroundColor(0xFFFFF3C4);
        tipView.setTextColor(0xFFB00020);
        tipView.setPadding(12, 6, 12, 6);
        popup = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setOutsideTouchable(true);
    }

    public void show(View anchor, String text) {
        dismiss();
        tipView.setText(text);
        popup.showAsDropDown(anchor);
    }

    public void dismiss() {
        if (popup.isShowing()) {
            popup.dismiss();
        }
    }
}
