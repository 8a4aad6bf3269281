/*
 * Shows a single label with the merchant's remaining amount, formatted and followed by the
 * currency unit. The amount is read from the shared app state on every refresh. The constructor
 * calls refresh once so the value shows at once, and CardDetailView calls it again when it
 * refreshes.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.FormatUtil;

public final class RemainingAmountView extends LinearLayout {

    private int titleColor;
    private LabelView amountView;

    static {
        ELibrary.getLibrary().i1("MTAwNw==");
    }

    public RemainingAmountView(Context paramContext) {
        super(paramContext);

        titleColor = -13027015;
        amountView = null;
        // The label is created with an empty text, and the refresh call at the end of the
        // constructor fills it.
        amountView = new LabelView(paramContext,
                UiResources.amountTextSize, titleColor, "");
        amountView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(amountView);
        refresh();
    }

    public final void refresh() {
        String amount = ConfigLoader.getAppState(getContext()).orderInfo.getMerchantRemainingAmount();
        // A null amount shows an empty label rather than a formatted zero.
        amountView.setText(amount == null ? "" : FormatUtil.formatAmount(amount) + UiResources.currencyUnit);
    }
}
