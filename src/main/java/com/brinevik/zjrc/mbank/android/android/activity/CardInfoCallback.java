/*
 * Decides what the QR payment page does with the answer to the card-list request sent by
 * QRPayFragment.initData. There are four outcomes. A missing or empty list shows a dialog that
 * only leaves the page. A first card flagged for login shows a login prompt. A single card has its
 * code shown at once. Several cards are offered on a wheel of card numbers, and the pick comes
 * back through CardInfoSelectListener. A failed request offers a retry dialog. The dialog and
 * listener objects keep this handler and reach the fragment through its field.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import java.util.List;
import java.util.ArrayList;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.R;
import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;

class CardInfoCallback extends BaseResponseHandler<CardInfo> {
	/**
	 * The page that sent the request; the dialog callbacks read it through this field.
	 */
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwOQ==");
    }

    CardInfoCallback(QRPayFragment fragment,Class<CardInfo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(CardInfo response) {
        List<QRCodeVo> cards = response.getList();
        if (cards == null || cards.isEmpty()) {
            DialogUtil.showConfirm(fragment.getActivity(), fragment.getString(R.string.qr_no_card),
                    new CardInfoNoCardCallback(this));
        } else if (cards.get(0).getNeedLogin() == 1) {
            DialogUtil.showConfirm(fragment.getActivity(), fragment.getString(R.string.qr_need_login),
                    new CardInfoLoginCallback(this));
        } else if (cards.size() == 1) {
            fragment.showQrCode(cards.get(0));
        } else {
            // Card numbers go in list order, so wheel index i names cards.get(i), which
            // CardInfoSelectListener looks up again by that index.
            List<String> names = new ArrayList<String>();
            for (QRCodeVo card : cards) {
                names.add(card.getCardNo());
            }
            // Kept on the fragment in payDialog.
            fragment.payDialog = new WheelDialog(fragment.getActivity(), names);
            fragment.payDialog.setOnSelectListener(new CardInfoSelectListener(this, response));
            fragment.payDialog.show();
        }
    
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // The server's text comes first and the retry prompt is appended to it.
        DialogUtil.showConfirm(fragment.getActivity(), content + fragment.getString(R.string.qr_retry),
                new CardInfoRetryCallback(this));
        
    }
    
}
