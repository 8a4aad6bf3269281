package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;

/**
 * Second response handler parsed as QRCodeVo. QRCodeVoActionListener holds one of these to reach
 * the fragment.
 */
class QRCodeVoRequestCallback extends BaseResponseHandler<QRCodeVo> {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIxNA==");
    }

    QRCodeVoRequestCallback(QRPayFragment fragment,Class<QRCodeVo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QRCodeVo response) {
    
    }

    @Override
    public void onFailure(int statusCode, String content) {
    
    }
}
