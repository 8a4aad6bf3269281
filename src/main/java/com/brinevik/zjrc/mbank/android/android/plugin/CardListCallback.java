package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;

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
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
    }
}
