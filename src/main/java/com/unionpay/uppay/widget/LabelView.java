/*
 * TextView with an extra label string that setLabel keeps in step with the shown text.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.util.DensityUtil;

/**
 * 用作显示标签的可复用控件
 */
public final class LabelView extends TextView {

    static {
        ELibrary.getLibrary().i1("MTAyNw==");
    }

    public String label;

    public LabelView(Context context) {
        super(context);
    }

    public LabelView(Context context, String label) {
        super(context);
        this.label = label;
    }

    /**
     * The dip size goes through DensityUtil.scaleTextSize and then setTextSize(float), which
     * Android treats as sp; label is left null here.
     */
    public LabelView(Context context, int textSize_dip, int textColor, String text) {
        super(context);
        float textSize = DensityUtil.scaleTextSize(textSize_dip);
        this.setTextSize(textSize);
        this.setTextColor(textColor);
        this.setText(text);
    }

    public void setLabel(String label){
        this.label = label;
        setText(label);
    };

    /**
     * Clears only the shown text; label keeps its last value.
     */
    public void reset() {
        setText("");
    }

}
