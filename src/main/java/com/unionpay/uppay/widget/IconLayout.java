/*
 * Header bar with an icon at the left edge and a white title centred across the whole bar. Both
 * constructors load the AppState to take the bar background, add the icon, then call setLabel,
 * which creates the title view on first use and afterwards only replaces its text. The
 * two-argument form uses a state icon that opens a tip toast through TipIconClickListener; the
 * three-argument form shows a logo image with no click handler.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import android.graphics.Color;

/**
 * 带icon的容器布局
 * 
 */
public final class IconLayout extends RelativeLayout {

    private String label = null;
    private TextView titleView = null;
    private Context context = null;
    private int style = 0;

    static {
        ELibrary.getLibrary().i1("MTAyMw==");
    }
    
    public IconLayout(Context context, String label) {
        super(context);
        this.context = context;

        AppState app = ConfigLoader.load(this.context);
        this.setBackgroundDrawable(app.resources.getDrawable(1026));

        Drawable icondrawable = null;
        if (style == 0) {
            icondrawable = DrawableUtil.getSelector(this.context, DrawableUtil.iconBg);
            Log.d("uppay", "******Width:" + icondrawable.getIntrinsicWidth() + ",heighth:"
                    + icondrawable.getIntrinsicHeight());
        }

        ImageView imageView = new ImageView(this.context);
        // A tap on the icon shows the tip toast; the rest of the bar has no handler.
        imageView.setOnClickListener(new TipIconClickListener(this));

        if (icondrawable != null) {
            imageView.setBackgroundDrawable(icondrawable);
        }

        // 生成icon的布局参数
        LayoutParams imageParams = new LayoutParams(Dimens.iconSize, Dimens.iconSize);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The icon margin is converted through DensityUtil.toPx, while the logo form below passes
        // Dimens.marginUnit without conversion.
        imageParams.leftMargin = DensityUtil.toPx(UiResources.iconMarginLeft);

        this.addView(imageView, imageParams);
        this.setLabel(label);
    }

    /**
     * Logo form: the image is logoWidth wide and iconSize high and, unlike the other constructor,
     * has no click listener.
     */
    public IconLayout(Context context, String label, byte style) {
        super(context);
        this.context = context;

        AppState app = ConfigLoader.load(this.context);
        this.setBackgroundDrawable(app.resources.getDrawable(1026));

        ImageView imageView = new ImageView(this.context);

        imageView.setBackgroundDrawable(app.resources.getDrawable(1027));

        // 生成icon的布局参数
        LayoutParams imageParams = new LayoutParams(Dimens.logoWidth, Dimens.iconSize);
        imageParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        imageParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageParams.leftMargin = Dimens.marginUnit;

        this.addView(imageView, imageParams);
        this.setLabel(label);
    }

    /**
     * The TextView is created and added only on the first call, so later calls change the text and
     * never stack views; it is centred on the whole bar, not on the space right of the icon.
     */
    public void setLabel(String string) {
        label = string;
        if (titleView == null) {
            titleView = new TextView(context);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(DensityUtil.scaleTextSize(UiResources.titleTextSize));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            addView(titleView, params);
        }
        titleView.setText(string);
    }
}
