/*
 * Root layout for every MessageDialog's content, sized to the screen width over a dark frame
 * background.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.model.Dimens;

/**
 * 对话框内容容器
 *
 */
final class DialogContainer extends RelativeLayout {
    final MessageDialog dialog;

    static {
        ELibrary.getLibrary().i1("MTAxOA==");
    }

    public DialogContainer(MessageDialog dialog, Context context) {
        super(context);
        this.dialog = dialog;
        new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        LayoutParams params = new LayoutParams(Dimens.screenWidth, LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(
                getContext().getResources().getDrawable(android.R.drawable.alert_dark_frame));
        setLayoutParams(params);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach re-checks sAllowShow, so content that attaches while showing is not allowed
        // hides the dialog and records it as the pending one.
        MessageDialog.deferIfNotAllowed(dialog);
    }

}
