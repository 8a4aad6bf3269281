/*
 * Builds a white rounded panel with an optional title bar above an ItemListView of the given
 * entries. The title bar is a RelativeLayout with id 10044. It is added even when the title is
 * null, so the list's BELOW rule still has an anchor.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;

import java.util.List;

public final class TitledListView extends RelativeLayout {

    private View.OnClickListener clickListener;

    static {
        ELibrary.getLibrary().i1("MTAwNA==");
    }

    public TitledListView(Context paramContext,
                          String paramString,
                          List paramList) {
        super(paramContext);

        clickListener = new TitledListClickListener(this);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // The shape drawable set below replaces this plain color as the background.
        setBackgroundColor(Color.WHITE);
        // Null inset and inner radii give a solid rounded rectangle with no hole; UiResources
        // supplies the corner radii.
        RoundRectShape localRoundRectShape = new RoundRectShape(UiResources.cornerRadii
                , null, null);
        ShapeDrawable localShapeDrawable = new ShapeDrawable(
                localRoundRectShape);
        localShapeDrawable.getPaint().setStrokeWidth(3.0F);
        localShapeDrawable.getPaint().setColor(Color.WHITE);
        localShapeDrawable.getPaint().setStyle(
                Paint.Style.FILL);
        setBackgroundDrawable(localShapeDrawable);
        RelativeLayout localRelativeLayout = new RelativeLayout(
                paramContext);
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        localLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Equal top and bottom margins keep the title spaced the same above and below.
        localLayoutParams.topMargin = DensityUtil.scaleHeight(UiResources.titleMargin);
        localLayoutParams.bottomMargin = DensityUtil
                .scaleHeight(UiResources.titleMargin);
        localRelativeLayout.setLayoutParams(localLayoutParams);
        // The list below refers to this id in its BELOW rule.
        localRelativeLayout.setId(10044);
        addView(localRelativeLayout);
        // With a null title, the bar stays empty but still takes up its margins.
        if (paramString != null) {
            TextView localTextView = new TextView(paramContext);
            SpannableString localSpannableString = new SpannableString(
                    paramString);
            // StyleSpan(3) is Typeface.BOLD_ITALIC, and 34 is Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            // applied over the whole title.
            localSpannableString.setSpan(new StyleSpan(3), 0,
                    paramString.length(), 34);
            localTextView.setText(localSpannableString);
            localTextView.setTextColor(UiResources.titleTextColor);
            // The title size of 18 is scaled for the screen like the other text sizes.
            localTextView.setTextSize(DensityUtil.scaleTextSize(18));
            RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            localLayoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            localLayoutParams2.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            localLayoutParams2.leftMargin = DensityUtil
                    .scaleWidth(10);
            localRelativeLayout.addView(localTextView, localLayoutParams2);
        }
        // A state drawable becomes the list's background, so it can change with the list's state.
        StateListDrawable localDrawable = DrawableUtil.createStateDrawable(paramContext,
                DrawableUtil.listBackground);
        ItemListView localItemListView = new ItemListView(paramContext,
                localDrawable, paramList);
        RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // BELOW 10044 puts the list under the title bar, whether or not a title was given.
        localLayoutParams3.addRule(RelativeLayout.BELOW, 10044);
        localLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        localLayoutParams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        localLayoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(localItemListView, localLayoutParams3);
    }

    @Override
    protected final void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
    }
}
