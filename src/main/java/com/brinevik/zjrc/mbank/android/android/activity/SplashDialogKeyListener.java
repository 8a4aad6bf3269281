/*
 * Key listener on a SplashActivity dialog. When Back is released, it finishes every activity held
 * by the ActivityStack.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;
import com.brinevik.android.activity.ActivityStack;

class SplashDialogKeyListener implements android.content.DialogInterface.OnKeyListener {


    final SplashActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIzNw==");
    }

    SplashDialogKeyListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Back on the update dialog leaves the app, as Back on the splash does.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            ActivityStack.getInstance().finishAll();
            return true;
        }
        return false;
    }

}
