/*
 * Shows the card used for the payment. A left block holds the card name, masked number and type,
 * and can show the merchant's remaining amount below them. An info button sits on the right. The
 * constructor only builds empty labels and attaches the click listener. refresh fills the labels
 * from the shared app state, so it has to run once that state holds a card. A tap on the info
 * button makes CardDetailClickListener build a dialog and store it in popup, which the dialog's
 * button listeners later dismiss.
 */
package com.unionpay.uppay.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.edog.ELibrary;
import com.unionpay.uppay.model.AppState;
import com.unionpay.uppay.model.Dimens;
import com.unionpay.uppay.util.ConfigLoader;
import com.unionpay.uppay.util.DrawableUtil;
import com.unionpay.uppay.util.UiResources;
import com.unionpay.uppay.model.BankCardInfo;

public final class CardDetailView extends RelativeLayout {

    private Button detailButton;
    private LabelView subtitleView;
    private LabelView valueView;
    private LabelView titleView;
    private RemainingAmountView remainingAmountView;
    /**
     * Null until the first tap on the info button; CardDetailClickListener sets it, and the
     * dialog's button listeners read it to dismiss it.
     */
    MessageDialog popup;
    private View.OnClickListener clickListener;

    static {
        ELibrary.getLibrary().i1("MTAwOA==");
    }

    public CardDetailView(Context paramContext) {
        super(paramContext);
        detailButton = null;
        subtitleView = null;
        valueView = null;
        titleView = null;
        remainingAmountView = null;
        popup = null;
        // The listener keeps a reference to this view so it can reach popup and the context; it is
        // attached to the button at the end of the constructor.
        clickListener = new CardDetailClickListener(this);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Log.e("uppay", "CardDetailInfoControl.createCardDetailView() +++");
        AppState localAppState = ConfigLoader.getAppState(getContext());
        RelativeLayout localRelativeLayout1 = new RelativeLayout(
                paramContext);
        RelativeLayout.LayoutParams localLayoutParams1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The text block is pinned to the left edge and centered vertically within the row.
        localLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        localLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        localLayoutParams1.leftMargin = Dimens.contentLeftMargin;
        addView(localRelativeLayout1, localLayoutParams1);
        titleView = new LabelView(paramContext,
                UiResources.labelTextSize, UiResources.labelTextColor, "");
        // This id anchors the value label (RIGHT_OF), the subtitle label, and the remaining-amount
        // row (BELOW and ALIGN_LEFT).
        titleView.setId(10008);
        RelativeLayout.LayoutParams localLayoutParams2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        localRelativeLayout1.addView(titleView, localLayoutParams2);
        valueView = new LabelView(paramContext,
                UiResources.labelTextSize, UiResources.labelTextColor, "");
        RelativeLayout.LayoutParams localLayoutParams3 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        localLayoutParams3.addRule(RelativeLayout.RIGHT_OF, 10008);
        localRelativeLayout1.addView(valueView, localLayoutParams3);
        subtitleView = new LabelView(paramContext,
                UiResources.labelTextSize, UiResources.labelTextColor, "");
        // The remaining-amount row is placed below this id.
        subtitleView.setId(10002);
        RelativeLayout.LayoutParams localLayoutParams4 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        localLayoutParams4.addRule(RelativeLayout.BELOW, 10008);
        localLayoutParams4.addRule(RelativeLayout.ALIGN_LEFT, 10008);
        localRelativeLayout1.addView(subtitleView, localLayoutParams4);
        // The remaining amount is added only when the pay options do not hide it and the order has
        // one. Otherwise remainingAmountView stays null, which refresh checks before using it.
        if ((!localAppState.payOptions.hideRemainingAmount)
                && (localAppState.orderInfo
                .getMerchantRemainingAmount() != null)) {
            remainingAmountView = new RemainingAmountView(paramContext);
            RelativeLayout.LayoutParams localLayoutParams5 = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            localLayoutParams5.addRule(RelativeLayout.BELOW, 10002);
            localLayoutParams5.addRule(RelativeLayout.ALIGN_LEFT, 10008);
            localRelativeLayout1.addView(remainingAmountView,
                    localLayoutParams5);
        }
        RelativeLayout localRelativeLayout2 = new RelativeLayout(
                paramContext);
        RelativeLayout.LayoutParams localLayoutParams6 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The second block holds only the info button, pinned to the right edge with a margin.
        localLayoutParams6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        localLayoutParams6.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        localLayoutParams6.rightMargin = Dimens.itemMargin;
        addView(localRelativeLayout2, localLayoutParams6);
        detailButton = new Button(paramContext);
        detailButton.setBackgroundColor(Color.TRANSPARENT);
        // A state drawable gives the button a different look for each state, such as pressed, in
        // place of the transparent color set just above.
        Drawable localDrawable = DrawableUtil.createStateDrawable(paramContext,
                DrawableUtil.infoButtonBackground);
        detailButton.setBackgroundDrawable(localDrawable);
        RelativeLayout.LayoutParams localLayoutParams7 = new RelativeLayout.LayoutParams(
                Dimens.infoButtonSize, Dimens.infoButtonSize);
        localLayoutParams7.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        localLayoutParams7.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        localRelativeLayout2.addView(detailButton, localLayoutParams7);
        Log.e("uppay", "CardDetailInfoControl.createCardDetailView() ---");
        detailButton.setOnClickListener(clickListener);
    }

    public final void refresh() {
        // The card chosen for this payment, else the bound card.
        AppState state = ConfigLoader.getAppState(getContext());
        // If the selected card has no id and a bound card exists, the bound card is shown;
        // otherwise the selected card is shown, even when its id is null.
        BankCardInfo card = state.selectedCard.getId() == null && state.bankCard != null ? state.bankCard : state.selectedCard;
        // A null id becomes an empty string, so the masking below always works on a string.
        String number = card.getId() == null ? "" : card.getId();
        // The trailing space separates the name from the masked number in the next label; a null
        // name shows nothing.
        titleView.setText(card.getName() == null ? "" : card.getName() + " ");
        // Longer numbers keep only their last four digits, e.g. "6222021234567890" becomes "****
        // 7890". A number of four characters or fewer, such as "1234", is shown unchanged.
        valueView.setText(number.length() > 4 ? "**** " + number.substring(number.length() - 4) : number);
        subtitleView.setText(card.getType() == null ? "" : card.getType());
        // This row exists only when the constructor's condition held.
        if (remainingAmountView != null)
            remainingAmountView.refresh();
    }

    public final void setDetailVisible(boolean paramBoolean) {
        // GONE also frees the button's space, unlike INVISIBLE.
        detailButton.setVisibility(paramBoolean ? VISIBLE : GONE);
    }
}
