/*
 * Turns a pick on the card wheel into the matching QRCodeVo and hands it to QRPayFragment.onEvent.
 * That method drops the earlier codes and draws the chosen card's code.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;
import com.brinevik.zjrc.mbank.android.android.widget.OnWheelSelectedListener;

class CardInfoSelectListener implements OnWheelSelectedListener {
	final CardInfoCallback callback;
	final CardInfo card;

    static {
        ELibrary.getLibrary().i1("MTIxMQ==");
    }

    CardInfoSelectListener(CardInfoCallback callback, CardInfo card) {
        this.callback = callback;
        this.card = card;
    }

    @Override
    public void onWheelSelected(int index) {
        // The wheel's index is used directly on the response's list. It lines up because
        // CardInfoCallback built the wheel names in that same order; for example, index 2 is the
        // third card.
        callback.fragment.onEvent(card.getList().get(index));
    }
}
