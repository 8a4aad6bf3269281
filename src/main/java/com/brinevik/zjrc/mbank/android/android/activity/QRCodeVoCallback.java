/*
 * Handles the answer to the refresh the user starts by tapping refreshText, which
 * QRPayFragment.onClick makes unclickable. Success draws the new code, and failure puts the error
 * text in a toast. Both paths post ResendCodeRunnable so the link becomes tappable again.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;

class QRCodeVoCallback extends BaseResponseHandler<QRCodeVo> {
	final QRPayFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTIwNw==");
    }
	
    QRCodeVoCallback(QRPayFragment fragment,Class<QRCodeVo> cls) {
        super(cls);
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(QRCodeVo response) {
        fragment.showQrCode(response);
        // the refresh is offered again a little later
        fragment.handler.postDelayed(new ResendCodeRunnable(this), 5000);
    }

    @Override
    public void onFailure(int statusCode, String content) {
        fragment.showError(content);
        // No delay on failure, so the user can try again at once instead of waiting 5000 ms.
        fragment.handler.post(new ResendCodeRunnable(this));
    }
}
