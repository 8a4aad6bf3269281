/*
 * Handles the answer to the timed refresh that qrQueryRunning sends every 60 s; unlike
 * QRCodeVoCallback, it leaves refreshText alone. Success draws the new code. Failure clears
 * queryRunning, so further timer ticks send nothing, and shows a retry dialog that
 * QRCodeVoActionListener answers.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.zjrc.mbank.android.utils.DialogUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.QRCodeVo;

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
        // When the page is resumed, showQrCode restarts both timers, so the next timed refresh
        // comes 60 s after this one.
        fragment.showQrCode(response);
    
    }

    @Override
    public void onFailure(int statusCode, String content) {
        // no new codes until the user answers
        fragment.queryRunning = false;
        // The server's message with the retry prompt appended.
        DialogUtil.showConfirm(fragment.getActivity(), content + fragment.getString(R.string.qr_retry),
                new QRCodeVoActionListener(this));
    
    }
}
