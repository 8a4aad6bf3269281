/*
 * Shows a toggle icon with text to its right. When the mode argument is 0, the text is plain and
 * does not take touches. For any other mode, the text is an underlined link whose click toggles
 * the state just as the icon does. The checked flag and the icon's selected state are kept
 * together by setExpanded. Both click listeners go through toggleState, so either path leaves them
 * in step.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;

public final class LabelWithIconView extends RelativeLayout {

    private ImageView iconView = null;
    private boolean checked = false;
    private com.unionpay.uppay.model.AppState config = null;
    /**
     * The icon gets this id, and the text's RIGHT_OF rule refers to it.
     */
    private int imageId = 10000;

    static {
        ELibrary.getLibrary().i1("MTAxNA==");
    }

    public LabelWithIconView(Context context, String s, int i) {
        super(context);
        config = ConfigLoader.getAppState(context);
        setLayoutParams(new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.TRANSPARENT);
        iconView = new ImageView(context);
        // The icon drawable comes from the shared app state's resources, and its selected state is
        // set in setExpanded.
        iconView.setBackgroundDrawable(config.resources.getDrawable(1020));
        iconView.setOnClickListener(new IconClickListener(this));
        iconView.setId(imageId);
        android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(Dimens.iconSize, Dimens.iconSize);
        layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        addView(iconView, layoutparams);
        TextView textview;
        // Mode 0 gives plain text; any other value gives the link.
        if(i == 0)
        {
            // Plain text declines touches, so tapping it does not toggle; only the icon does.
            textview = new PassThroughTextView(this, context);
            textview.setTextColor(UiResources.plainTextColor);
            textview.setTextSize(DensityUtil.scaleTextSize(UiResources.labelTextSize));
            textview.setText(s);
        } else
        {
            textview = new TextView(context);
            // Tapping the link toggles the check, the same as tapping the icon.
            textview.setOnClickListener(new LinkClickListener(this, context));
            // The two colors go to DrawableUtil to build a color state list.
            int ai[] = {
                UiResources.linkTextColor, Color.BLUE
            };
            // The list is built from the link color and blue, so the text color can change with
            // the view's state.
            textview.setTextColor(DrawableUtil.createColorStateList(ai));
            textview.setTextSize(DensityUtil.scaleTextSize(UiResources.labelTextSize));
            SpannableString spannablestring = new SpannableString(s);
            // The underline covers the whole text, and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
            spannablestring.setSpan(new UnderlineSpan(), 0, s.length(), 33);
            textview.setText(spannablestring);
        }
        android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutparams1.addRule(RelativeLayout.RIGHT_OF, imageId);
        layoutparams1.leftMargin = Dimens.itemMargin;
        addView(textview, layoutparams1);
    }

    /**
     * Sets both the flag and the icon's selected state, so isChecked and the icon agree.
     */
    public final void setExpanded(boolean state) {
        checked = state;
        iconView.setSelected(state);
    }

    public final boolean isChecked() {
        return checked;
    }

    /**
     * Both IconClickListener and LinkClickListener call this.
     */
    void toggleState() {
        setExpanded(!checked);
    }

    /**
     * The override is empty, so any focus-change listener set on this view is ignored.
     */
    @Override
    public final void setOnFocusChangeListener(android.view.View.OnFocusChangeListener onfocuschangelistener)
    {
    }
}
