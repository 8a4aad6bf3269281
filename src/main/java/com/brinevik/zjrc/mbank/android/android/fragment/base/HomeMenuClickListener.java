package com.brinevik.zjrc.mbank.android.android.fragment.base;

import android.view.View;

import com.edog.ELibrary;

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

    @Override
    public void onClick(View v) {}
}
