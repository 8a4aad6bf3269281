package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.CardInfo;

/**
 * Response handler parsed as CardInfo. The dialog and wheel listeners hold it to reach the
 * fragment.
 */
class CardInfoCallback extends BaseResponseHandler<CardInfo> {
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
    
    }

    @Override
    public void onFailure(int statusCode, String content) {
        
    }
    
}
