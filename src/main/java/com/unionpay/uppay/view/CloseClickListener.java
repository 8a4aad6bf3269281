/*
 * Handles the confirm button of the card selector: it stores the chosen bank card in the shared
 * AppState and replaces the activity content with a CardInfoView in the non-card mode.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import android.app.Activity;
import android.content.Context;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.BankCardInfo;
import com.unionpay.uppay.util.ConfigLoader;

final class CloseClickListener
    implements android.view.View.OnClickListener
{

	static {
		ELibrary.getLibrary().i1("OTk0");
	}
    final SelectorView owner;

    CloseClickListener(SelectorView selectorview)
    {
        owner = selectorview;
    }

    @Override
    public final void onClick(View view)
    {
        // The checked card is paid with its PIN.
        Context context = owner.getContext();
        AppState appstate = ConfigLoader.getAppState(context);
        // The grid's selected index is used directly as an index into bankCardList, so both must
        // list the cards in the same order; index 2 picks the third card. The context must also be
        // an Activity for setContentView.
        appstate.selectedCard = (BankCardInfo)appstate.bankCardList.get(owner.bankGrid.getSelectedIndex());
        CardInfoView cardinfoview = new CardInfoView(context);
        cardinfoview.setCardMode(false);
        ((Activity)context).setContentView(cardinfoview);
    }
}
