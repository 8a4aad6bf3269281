/*
 * Builds one selectable row for a bank card: a radio button on the left, with the card's name and
 * number in two labels stacked to its right. The row does not consume touches, and its radio
 * button is set not clickable, so the checked mark changes only through setChecked, which the
 * containing list calls. The layout rules tie the labels to the ids set here, so the button's and
 * name label's ids act as anchors for the views added after them.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.model.BankCardInfo;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;

public final class BankCardItemView extends RelativeLayout {

    private RadioButton radioButton;
    private LabelView nameView;
    private LabelView idView;

    static {
        ELibrary.getLibrary().i1("MTAxMw==");
    }
    
    public BankCardItemView(Context context, final BankCardInfo info) {
        super(context); 

        radioButton = new RadioButton(context);
        // Both labels use RIGHT_OF with this id, so a new id has to be changed in those rules too.
        radioButton.setId(10013);
        // the name and number are shown in separate labels instead of the button text
        radioButton.setClickable(false);
        Drawable radio_bg = DrawableUtil.createButtonDrawable(context,DrawableUtil.radioButtonDrawable);
        radioButton.setButtonDrawable(radio_bg);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Margins go through DensityUtil, so the spacing scales with the screen rather than being
        // fixed pixels.
        params.leftMargin = DensityUtil.scaleWidth(50);
        params.topMargin = DensityUtil.scaleHeight(30);
        addView(radioButton,params);
        
        nameView = new LabelView(context,
                UiResources.cardTextSize,
                Color.rgb(0, 0, 0), 
                info.getName());
        // The number label below is placed BELOW this id, which gives the two-line block.
        nameView.setId(10014);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, 10013);
        params.topMargin = DensityUtil.scaleHeight(20);
        addView(nameView, params);

        idView = new LabelView(context,
                UiResources.cardTextSize,
                Color.rgb(0, 0, 0), 
                info.getId());
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, 10013);
        // With both rules, the number sits under the name and to the right of the radio button.
        params.addRule(RelativeLayout.BELOW, 10014);
        addView(idView, params);
        setPadding(0, DensityUtil.scaleHeight(10), 0, DensityUtil.scaleHeight(10));
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected final void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent paramMotionEvent) {
        // Returning false declines every touch, so the event goes on to the parent view; selection
        // is left to whoever calls setChecked.
        return false;
    }

    /**
     * ListSelectorView calls this for each row, so exactly one row shows as checked when it passes
     * a valid index.
     */
    public final void setChecked(boolean paramBoolean) {
        radioButton.setChecked(paramBoolean);
    }
}
