package com.unionpay.uppay.view;

import com.unionpay.uppay.PayActivity;

/** Back key while the debit card screen is set: it asks before cancelling, as its cancel button does. */
public final class CardInfoCallback {

    final CardInfoView owner;
    final PayActivity activity;

    public CardInfoCallback(CardInfoView owner, PayActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    /** True when the card screen is shown and took the key. */
    public boolean onBack() {
        if (owner.getParent() == null)
            return false;
        new CancelClickListener(owner).onClick(owner);
        return true;
    }
}
