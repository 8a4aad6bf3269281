/*
 * Builds the bank card selector screen: a title bar at the top, a button row at the bottom and,
 * between them, a scrolling ListSelectorView built from the selector items in AppState. The left
 * button runs CloseClickListener, which reads the grid's selected index and opens the PIN screen
 * for that card. The right button runs RetryClickListener, which queries the cards again. refresh
 * moves the selection back to the first item.
 */
package com.unionpay.uppay.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DensityUtil;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.widget.IconLayout;
import com.unionpay.uppay.widget.ListSelectorView;

public final class SelectorView extends RelativeLayout 
{

	static {
		ELibrary.getLibrary().i1("OTkz");
	}
       private android.view.View.OnClickListener closeListener;
    /**
     * Package-private so CloseClickListener can read its selected index.
     */
    ListSelectorView bankGrid;
    private android.view.View.OnClickListener retryListener;

    public SelectorView(Context context)
    {
        super(context);
        // Both listeners keep a reference to this view and are created before the buttons that use
        // them.
        closeListener = new CloseClickListener(this);
        retryListener = new RetryClickListener(this);
        AppState appstate = ConfigLoader.getAppState(context);
        LayoutParams layoutparams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setBackgroundColor(UiResources.backgroundColor);
        android.widget.RelativeLayout.LayoutParams layoutparams1 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, Dimens.titleBarHeight);
        layoutparams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        IconLayout iconlayout = new IconLayout(context, UiResources.selectorTitle, (byte) 0);
        // The scroll view's BELOW and ABOVE rules refer to ids 10001 and 10004.
        iconlayout.setId(10001);
        addView(iconlayout, layoutparams1);
        RelativeLayout relativelayout = new RelativeLayout(context);
        LayoutParams layoutparams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativelayout.setLayoutParams(layoutparams2);
        Button button = new Button(context);
        Drawable drawable = DrawableUtil.load(context, DrawableUtil.primaryButton);
        button.setBackgroundDrawable(drawable);
        button.setTextSize(DensityUtil.toTextSize(UiResources.buttonTextSize));
        button.setText(UiResources.selectorButtonText);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(UiResources.primaryButtonTextColor);
        button.setOnClickListener(closeListener);
        android.widget.RelativeLayout.LayoutParams layoutparams3 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The primary button is pinned to the left edge and centered vertically in the row; the
        // secondary button mirrors it on the right.
        layoutparams3.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        layoutparams3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutparams3.leftMargin = DensityUtil.toPixels(UiResources.buttonLeftMargin);
        relativelayout.addView(button, layoutparams3);
        Button button1 = new Button(context);
        Drawable drawable1 = DrawableUtil.load(context, DrawableUtil.secondaryButton);
        button1.setBackgroundDrawable(drawable1);
        button1.setTextSize(DensityUtil.toTextSize(UiResources.buttonTextSize));
        button1.setText(UiResources.secondaryButtonText);
        button1.setGravity(Gravity.CENTER);
        button1.setTextColor(UiResources.secondaryButtonTextColor);
        button1.setOnClickListener(retryListener);
        android.widget.RelativeLayout.LayoutParams layoutparams4 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutparams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutparams4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutparams4.rightMargin = DensityUtil.toScaledPixels(UiResources.buttonRightMargin);
        relativelayout.addView(button1, layoutparams4);
        relativelayout.setId(10004);
        android.widget.RelativeLayout.LayoutParams layoutparams5 = new android.widget.RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutparams5.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The row sits on the bottom edge, raised by sectionSpacing.
        layoutparams5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutparams5.bottomMargin = Dimens.sectionSpacing;
        addView(relativelayout, layoutparams5);
        ScrollView scrollview = new ScrollView(context);
        RelativeLayout.LayoutParams layoutparams6 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Being both ABOVE the row and BELOW the title, the scroll view fills only the space
        // between them, so a long list scrolls instead of covering the buttons.
        layoutparams6.addRule(RelativeLayout.ABOVE, 10004);
        layoutparams6.addRule(RelativeLayout.BELOW, 10001);
        addView(scrollview, layoutparams6);
        // The grid order follows selectorItems, and that order is what the selected index refers
        // to.
        ListSelectorView listselectorview = new ListSelectorView(context, appstate.selectorItems);
        bankGrid = listselectorview;
        LayoutParams layoutparams7 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        scrollview.addView(bankGrid, layoutparams7);
    }

    /**
     * Selects index 0, the first item of the grid.
     */
    public final void refresh()
    {
        bankGrid.setSelectedIndex(0);
    }

    /**
     * Only passes the call on; unlike CardInfoView, this view sets up no state on attach.
     */
    @Override
    protected final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
    }
}
