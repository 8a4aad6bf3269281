package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.content.DialogInterface;

import com.edog.ELibrary;

class LoginPromptNegativeListener implements DialogInterface.OnClickListener {

    static {
        ELibrary.getLibrary().i1("MTM4Mw==");
    }
    /**
     * Created in confirmLogout for each logout prompt; outer is the menu fragment.
     */
    final HomeMenuBase outer;

    LoginPromptNegativeListener(HomeMenuBase menuBase) {
        outer = menuBase;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
