package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class ShakeKeyListener implements DialogInterface.OnKeyListener {
    final ShakeFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxOA==");
    }

    ShakeKeyListener(ShakeFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public boolean onKey(DialogInterface d, int keycode, KeyEvent event)
    {
        // Back closes the dialog (the key is left to it) and allows the next shake.
        if (keycode == KeyEvent.KEYCODE_BACK) {
            owner.isShaking = false;
        }
        return false;
    }
}
