package com.brinevik.zjrc.mbank.android.android.fragment.base;

import com.edog.ELibrary;
import com.brinevik.http.BaseResponseHandler;
import com.brinevik.http.DefaultResultKeys;
import com.brinevik.zjrc.mbank.android.android.entity.ad.QRcodeResponse;

    /**
     * 二维码画廊接口返回callback
     */
    class QrCodeCallback extends BaseResponseHandler<QRcodeResponse> {

        static {
            ELibrary.getLibrary().i1("MTMwOA==");
        }

        final QrGalleryActivity outer;

        QrCodeCallback(QrGalleryActivity qrGalleryFragment, Class class1) {
            // The base constructor must run first, so class1 is handed up before outer is set.
            super(class1);
            outer = qrGalleryFragment;
        }

        @Override
        public void onFailure(int statusCode, String error) {
            outer.showTip(error);
        }

        @Override
        public void onSuccess(QRcodeResponse response) {
            if (!DefaultResultKeys.SUCCESS.equals(response.getState())) {
                outer.showTip(response.getMessage());
                return;
            }
            outer.qrInfos = response.getResults();
            outer.refreshGallery();
        }
    }
