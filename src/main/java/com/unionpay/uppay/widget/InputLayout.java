/*
 * Single-line text box of a fixed input height that stretches across its parent; callers set its
 * hint and input type, and read or clear the value through the wrapped EditText.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.model.Dimens;

/**
 * 带单行文本框的布局
 * 
 */
public final class InputLayout extends LinearLayout {
    private EditText editText = null;

    static {
        ELibrary.getLibrary().i1("MTAxOQ==");
    }

    public InputLayout(Context context) {
        super(context);

        this.setLayoutParams(new android.widget.LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                Dimens.inputHeight));
        // With a weight sum of 1 and the EditText weighted 1, the box takes all horizontal space
        // even though its width is WRAP_CONTENT.
        this.setWeightSum(1.0f);

        editText = new EditText(context);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setBackgroundDrawable(getContext().getResources().getDrawable(
                android.R.drawable.editbox_background_normal));
        // Keeps the text on one line so it fits the fixed inputHeight.
        editText.setSingleLine();
        editText.setTextColor(Color.BLACK);

        LayoutParams length = new LayoutParams(LayoutParams.WRAP_CONTENT, Dimens.inputHeight);
        length.weight = 1.0f;
        length.gravity = Gravity.CENTER_VERTICAL;
        length.topMargin = 0;
        length.bottomMargin = 0;
        length.rightMargin = 0;

        length.leftMargin = 0;
        this.setGravity(Gravity.CENTER_VERTICAL);

        this.addView(editText, length);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    /**
     * Clears only the text; hint and input type stay.
     */
    public void reset() {
        editText.setText("");
    }

    public EditText getEditText() {
        return editText;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
