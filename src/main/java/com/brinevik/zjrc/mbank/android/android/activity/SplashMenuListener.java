/*
 * Menu update listener for SplashActivity. onMenuUpdated has an empty body, so a finished menu
 * update triggers nothing here.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import com.brinevik.zjrc.mbank.android.utils.menu.MenuUpdateListener;

class SplashMenuListener implements MenuUpdateListener {
    final SplashActivity activity;

    SplashMenuListener(SplashActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMenuUpdated() {

    }
}
