/*
 * Builds the loading screen: a rounded, vertically shaded background, a centered image with a
 * spinner under it, and a message. The message goes either under the spinner or at the bottom,
 * depending on the configured mode. Building the view also registers it under id 20002 in the
 * shared view registry and starts a CheckPaaTask, so creating one has effects beyond layout.
 * stopLoading hides the spinner and leaves the rest of the screen as it is.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.task.CheckPaaTask;
import com.unionpay.uppay.task.TaskResult;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DeviceInfo;
import com.unionpay.uppay.util.UiResources;

public final class PayLoadingView extends RelativeLayout
{
	static {
		ELibrary.getLibrary().i1("OTky");
	}

    private ProgressBar loadingBar;

    public PayLoadingView(Context context)
    {
        super(context);
        loadingBar = null;
        // AppState supplies the image set, the mode and the view registry used below.
        AppState appstate = ConfigLoader.getAppState(context);
        LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutparams);
        setBackgroundColor(Color.RED);
        // The nulls leave out any inner cut-out, so the shape is a filled rounded rectangle using
        // the radii from cornerRadii.
        RoundRectShape roundrectshape = new RoundRectShape(UiResources.cornerRadii, null, null);
        ShapeDrawable shapedrawable = new ShapeDrawable(roundrectshape);
        // Four packed ARGB ints, matched one to one with the four stops in positions.
        int colors[] = {
            -10510882, -12086796, -13797657, -13012289
        };
        float positions[] = {
            0.0F, 0.25F, 0.5F, 1.0F
        };
        // The gradient runs top to bottom over the first 800 pixels; with CLAMP, every row below y
        // = 800 takes the last color.
        LinearGradient lineargradient = new LinearGradient(0.0F, 0.0F, 0.0F, 800F, colors, positions, Shader.TileMode.CLAMP);
        Paint paint = shapedrawable.getPaint();
        paint.setShader(lineargradient);
        setBackgroundDrawable(shapedrawable);
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutparams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The column of image, spinner and optional text is centered on the screen as one block.
        layoutparams1.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        addView(linearlayout, layoutparams1);
        ImageView imageview = new ImageView(context);
        Drawable drawable = appstate.images.getDrawable(1035);
        imageview.setImageDrawable(drawable);
        imageview.setId(10003);
        // 319 by 140 dp, converted to pixels for the device density.
        android.widget.LinearLayout.LayoutParams layoutparams2 = new android.widget.LinearLayout.LayoutParams(DeviceInfo.dip2px(context, 319F), DeviceInfo.dip2px(context, 140F));
        layoutparams2.gravity = Gravity.CENTER_HORIZONTAL;
        linearlayout.addView(imageview, layoutparams2);
        // Kept in a field so stopLoading can hide it later.
        loadingBar = new ProgressBar(context, null, android.R.attr.progressBarStyleInverse);
        ProgressBar progressbar = loadingBar;
        progressbar.setId(10049);
        android.widget.LinearLayout.LayoutParams layoutparams3 = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams3.gravity = Gravity.CENTER_HORIZONTAL;
        layoutparams3.topMargin = DensityUtil.toPixels(35);
        linearlayout.addView(loadingBar, layoutparams3);
        // Mode 3 puts the loading message in the centered column, 20 units under the spinner. Any
        // other mode puts the footer text on the bottom edge with a margin of 10. Both branches
        // register this view under id 20002.
        if(appstate.config.mode == 3)
        {
            TextView textview1 = new TextView(context);
            String message = UiResources.loadingMessage;
            textview1.setText(message);
            textview1.setTextColor(Color.WHITE);
            textview1.setTextSize(DensityUtil.toTextSize(UiResources.loadingTextSize));
            android.widget.LinearLayout.LayoutParams layoutparams5 = new android.widget.LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutparams5.gravity = Gravity.CENTER_HORIZONTAL;
            layoutparams5.topMargin = DensityUtil.toPixels(20);
            linearlayout.addView(textview1, layoutparams5);
            appstate.viewRegistry.register(20002, this);
        } else
        {
            TextView textview = new TextView(context);
            String footer = UiResources.loadingFooter;
            textview.setText(footer);
            textview.setTextColor(Color.WHITE);
            textview.setTextSize(DensityUtil.toTextSize(UiResources.loadingTextSize));
            RelativeLayout.LayoutParams layoutparams4 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutparams4.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutparams4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutparams4.bottomMargin = DensityUtil.toPixels(10);
            addView(textview, layoutparams4);
            appstate.viewRegistry.register(20002, this);
        }
        // The task starts as soon as the view is constructed, before it is attached, and gets one
        // empty TaskResult.
        CheckPaaTask checkpaatask = new CheckPaaTask(context);
        TaskResult[] ataskresult = new TaskResult[1];
        TaskResult taskresult = new TaskResult();
        ataskresult[0] = taskresult;
        checkpaatask.execute(ataskresult);
    }

    /**
     * GONE rather than INVISIBLE, so the column closes up the space the spinner used.
     */
    public final void stopLoading()
    {
        loadingBar.setVisibility(GONE);
    }
}
