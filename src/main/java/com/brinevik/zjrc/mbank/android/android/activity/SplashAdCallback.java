/*
 * Handles the splash ad request for SplashActivity. When the result list holds at least one ad, it
 * sets showPushAd and copies the first ad's title and content onto the activity. Success and
 * failure both end in waitAndEnter, so a failed ad check does not stop the start.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

import java.util.List;

class SplashAdCallback extends ResultCodeResponseHandler<AdInfoResponse> {

    final SplashActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI0MA==");
    }

    SplashAdCallback(SplashActivity activity, Class<AdInfoResponse> adInfoResponseClass) {
        super(adInfoResponseClass);
        this.activity = activity;
    }

    @Override
    public void onSuccess(AdInfoResponse response) {
        // The first ad is shown on its own page before the main window.
        List<AdInfoResponse.AdInfo> ads = response.getResults();
        // A null or empty list leaves showPushAd and the push fields as they were.
        if (ads != null && ads.size() > 0) {
            activity.showPushAd = true;
            activity.pushTitle = ads.get(0).getADS_TITLE();
            activity.pushContent = ads.get(0).getADS_CONTENT();
        }
        activity.waitAndEnter();
    }

    @Override
    public void onFailure(String stateCode, String stateMsg) {
        activity.waitAndEnter();
    }

}
