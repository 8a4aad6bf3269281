/*
 * Handles taps on the info button of CardDetailView by opening a two-button dialog with the
 * order's merchant name, formatted amount plus currency unit, and order id, one per line. The
 * dialog is stored in the owner's popup field. The two button listeners reach it through this
 * object's owner and dismiss it from there.
 */
package com.unionpay.uppay.widget;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.PayActivity;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.FormatUtil;
import com.unionpay.uppay.util.UiResources;

final class CardDetailClickListener implements View.OnClickListener
{
    final CardDetailView owner;

    static
    {
        ELibrary.getLibrary().i1("MTAwOQ==");
    }

    CardDetailClickListener(CardDetailView paramCardDetailView)
    {
        owner = paramCardDetailView;
    }

    @Override
    public final void onClick(View paramView)
    {
        // The order in a popup: OK closes it, the second button cancels the payment.
        PayActivity activity = (PayActivity) owner.getContext();
        // The order shown comes from the shared app state, so the dialog reflects whatever order
        // is loaded at the moment of the tap.
        AppState state = ConfigLoader.getAppState(activity);
        // Each tap creates a new dialog and replaces the one held in popup.
        owner.popup = new MessageDialog(activity);
        owner.popup.showTwoButtons(state.order.getMerchantName() + "\n" + FormatUtil.formatAmount(state.order.getTransAmount())
                + UiResources.currencyUnit + "\n" + state.order.getOrderId(), UiResources.okText, UiResources.cancelPayText, true);
        // The positive listener only closes the dialog, while the negative one below also ends the
        // payment.
        owner.popup.setPositiveClickListener(new DetailClickListener(this));
        owner.popup.setNegativeClickListener(new PayActivityClickListener(this, activity));
    }
}
