/*
 * Shows a title above a two-column grid of text items, displaying at most the first five plus an
 * underlined button that reveals the rest. The constructor computes one shared column width, adds
 * the title and the first row through buildItemRow, and, when items remain, wires the button to
 * ExpandClickListener, which later calls buildItemRow for the full array. itemWidth must be set
 * before buildItemRow runs, since each label's size and shrinking depend on it.
 */
package com.unionpay.uppay.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DeviceInfo;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import android.util.TypedValue;

public final class ItemListLayout extends RelativeLayout {

    static {
        ELibrary.getLibrary().i1("MTAyNQ==");
    }

    private int horizontalPadding = 0;
    private int buttonWidth = 0;
    private int itemWidth;
    private String title;
    /**
     * Package-private so ExpandClickListener can read its length; null means only the title is
     * shown.
     */
    String[] items;
    private ViewGroup itemContainer;

    public ItemListLayout(Context context, String title, String[] items) {
        super(context);
        this.title = title;
        this.items = items;
        this.horizontalPadding = DensityUtil.scaleWidth(30);
        this.buttonWidth = DensityUtil.scaleWidth(50);
        // The cast needs context to be an Activity, or a ClassCastException is thrown. If the
        // scaling kept values unchanged, a 1080-pixel screen gives (1080 - 60 - 50 - 20) / 2 = 475
        // per column.
        this.itemWidth = ((DeviceInfo.getScreenWidth((Activity) context) - this.horizontalPadding * 2
                - this.buttonWidth - DensityUtil.scaleWidth(20)) / 2);
        LabelView titleView = new LabelView(context, 18, Color.BLACK, this.title);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = DensityUtil.scaleWidth(20);
        titleView.setId(10030);
        this.addView(titleView, titleParams);

        if (this.items != null) {
            RelativeLayout itemLayout = new RelativeLayout(context);
            LayoutParams itemParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            itemParams.addRule(RelativeLayout.BELOW, 10030);
            itemParams.topMargin = DensityUtil.scaleHeight(10);
            this.addView(itemLayout, itemParams);

            // Seven items show five here plus the button; three items show all three and no
            // button.
            int firstRowCount = Math.min(this.items.length, 5);
            this.itemContainer = buildItemRow(firstRowCount, context);
            itemLayout.addView(this.itemContainer);

            // Items beyond the first five are hidden behind an expand button
            if (this.items.length > firstRowCount) {
                Button btnEvent = new Button(context);
                btnEvent.setText(UiResources.showMoreText);
                btnEvent.setTextSize(DensityUtil.scaleTextSize(16));
                btnEvent.setBackgroundColor(Color.TRANSPARENT);
                btnEvent.setTextColor(DrawableUtil.createColorStateList(new int[]{0xff126baa, 0xffff0000}));
                btnEvent.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
                LayoutParams eventParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // 10031 is the id buildItemRow gives its row, so the button sits under the grid;
                // the negative top margin pulls it up slightly.
                eventParams.addRule(RelativeLayout.BELOW, 10031);
                eventParams.topMargin = DensityUtil.scaleHeight(-5);
                eventParams.leftMargin = DensityUtil.scaleWidth(20);
                btnEvent.setLayoutParams(eventParams);
                itemLayout.addView(btnEvent);
                Activity activity = (Activity) this.getContext();
                btnEvent.setOnClickListener(new ExpandClickListener(this, itemLayout, activity));
            }
        }

    }

    RelativeLayout buildItemRow(int count, Context context) {
        // Two items a row; a name too wide for its column gets a smaller text.
        RelativeLayout row = new RelativeLayout(context);
        row.setId(10031);
        for (int i = 0; i < count; i++) {
            LabelView item = new LabelView(context, 16, Color.DKGRAY, this.items[i]);
            // getTextSize is in pixels, so the loop shrinks by one pixel at a time with
            // COMPLEX_UNIT_PX, stopping at the first size that fits or once the size is 8 pixels
            // or less.
            while (item.getTextSize() > 8 && measureText(this.items[i], item.getPaint()) > this.itemWidth)
                item.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.getTextSize() - 1);
            item.setId(10100 + i);
            LayoutParams params = new LayoutParams(this.itemWidth, LayoutParams.WRAP_CONTENT);
            // Odd indexes sit right of their left neighbour and even ones take the left padding;
            // from index 2 on each also sits below the item two back, so index 3 is right of 2 and
            // below 1.
            if (i % 2 == 1)
                params.addRule(RelativeLayout.RIGHT_OF, 10100 + i - 1);
            else
                params.leftMargin = this.horizontalPadding;
            if (i >= 2)
                params.addRule(RelativeLayout.BELOW, 10100 + i - 2);
            row.addView(item, params);
        }
        return row;
    }

    /**
     * The float width is truncated, so a text less than one pixel wider than itemWidth still
     * counts as fitting.
     */
    private static int measureText(String text, TextPaint paint) {
        return (int) paint.measureText(text);
    }

}
