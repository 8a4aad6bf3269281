package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.activity.LoginActivity;
import com.brinevik.zjrc.mbank.android.android.branch.ad.BranchAdListFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse.AdInfo;

import java.util.ArrayList;

class HomeMenuClickListener implements View.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTM2Mw==");
    }
    /**
     * Menu fragment this listener serves; final.
     */
    final HomeMenuBase outer;

    HomeMenuClickListener(HomeMenuBase menuBase) {
        outer = menuBase;
    }

    /** The message icon opens the messages (the ads); the login icon logs in, or out when logged in. */
    @Override
    public void onClick(View v) {
        if (v == outer.messageIcon) {
            Bundle args = new Bundle();
            args.putSerializable("adInfos", HomeMenuBase.adInfos == null ? new ArrayList<AdInfo>() : HomeMenuBase.adInfos);
            outer.openPage(BranchAdListFragment.class, args);
        } else if (v == outer.loginIcon) {
            if (outer.loginInfo.isLoginStatus()) {
                outer.confirmLogout();
            } else {
                outer.startActivity(new Intent(outer.getActivity(), LoginActivity.class));
            }
        }
    }
}
