package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.content.DialogInterface;

import com.edog.ELibrary;

class LoginPromptPositiveListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTM3Ng==");
    }
    /**
     * Created in confirmLogout for each logout prompt; outer is the menu fragment.
     */
    final HomeMenuBase outer;

    LoginPromptPositiveListener(HomeMenuBase menuBase) {
        outer = menuBase;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // logs out at the bank and quits
        outer.mainActivity.exitApp();
    }
}
