package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.brinevik.log.Logger;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse.AdInfo;
import com.brinevik.zjrc.mbank.android.utils.StringListStore;

import java.util.ArrayList;
import java.util.List;

class AdInfoCallback extends ResultCodeResponseHandler<AdInfoResponse> {

    static {
        ELibrary.getLibrary().i1("MTM5Mg==");
    }
    final HomeMenuBase outer;

    /**
     * Created in loadAds with AdInfoResponse.class, one per ad request.
     */
    AdInfoCallback(HomeMenuBase menuBase, Class class1) {
        super(class1);
        outer = menuBase;
    }

    /** Keeps the ads; the unread ones are those not read yet (READ_IDS), kept in UN_READ_IDS. */
    @Override
    public void onSuccess(AdInfoResponse response) {
        HomeMenuBase.adInfos = response.getResults() == null ? new ArrayList<AdInfo>() : response.getResults();
        StringListStore read = new StringListStore(outer.prefs, "READ_IDS");
        List<String> unread = new ArrayList<String>();
        for (AdInfo ad : HomeMenuBase.adInfos) {
            if (!read.contains(ad.getADS_ID())) {
                unread.add(ad.getADS_ID());
            }
        }
        new StringListStore(outer.prefs, "UN_READ_IDS").save(TextUtils.join(",", unread));
        outer.messageIcon.setImageResource(unread.isEmpty() ? 2130837839 : 2130837838);
    }

    @Override
    public void onFailure(String errorCode, String errorMessage) {
        Logger.logDebug("HomeMenuBase", "ads: " + errorCode + " " + errorMessage);
    }
}
