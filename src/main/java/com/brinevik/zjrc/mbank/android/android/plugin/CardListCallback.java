/*
 * Handles the reply to the card list query started by QueryCardListTask. It hides the progress
 * dialog, then either lets the user pick a card number from a wheel or tells the user there is
 * nothing to pick. A selection goes on to CardListItemListener, and a failed query can be retried
 * through CardListRetryCallback, which reruns the same task.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;
import com.brinevik.zjrc.mbank.android.android.widget.WheelDialog;
import com.brinevik.zjrc.mbank.android.utils.DialogUtil;

import java.util.ArrayList;
import java.util.List;

class CardListCallback extends BaseResponseHandler<CardInfo> {

    static {
        ELibrary.getLibrary().i1("MTUyNw==");
    }

    final QueryCardListTask task;

    CardListCallback(QueryCardListTask task, Class<CardInfo> cardInfoClass) {
        super(cardInfoClass);
        this.task = task;
    }

    @Override
    public void onSuccess(CardInfo response) {
        task.plugin.hideProgressdialog();
        // A null list is treated like an empty one, so both end in the notice below; a list of
        // cards "A" and "B" gives the wheel entries A and B.
        List<String> cardNos = new ArrayList<String>();
        if (response.getList() != null) {
            for (QRCodeVo card : response.getList()) {
                cardNos.add(card.getCardNo());
            }
        }
        if (cardNos.isEmpty()) {
            DialogUtil.showCustomDialog(task.plugin.activity, "没有可选择的卡", 0, "提示", "确定", null,
                    new CardListOkCallback(this), false);
        } else {
            WheelDialog dialog = new WheelDialog(task.plugin.activity, cardNos);
            // The listener gets the same list the wheel shows, so a selected index maps straight
            // back to its card number.
            dialog.setOnSelectListener(new CardListItemListener(this, cardNos));
            dialog.show();
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        task.plugin.hideProgressdialog();
        // The server's errorMsg is put in front of the retry question; confirming reruns the query
        // with the same pending action, and declining gives the page no answer.
        DialogUtil.showConfirm(task.plugin.activity, errorMsg + "，是否重新查询？", new CardListRetryCallback(this));
    }
}
