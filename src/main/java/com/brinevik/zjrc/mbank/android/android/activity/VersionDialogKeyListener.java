/*
 * Key listener built with a VersionCallback. It returns false for every key, so no key is consumed
 * and the dialog handles each one, Back included, as it would with no listener.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class VersionDialogKeyListener implements android.content.DialogInterface.OnKeyListener {

    final VersionCallback versionCallback;

    static {
        ELibrary.getLibrary().i1("MTIzNQ==");
    }

    VersionDialogKeyListener(VersionCallback versionCallback) {
        this.versionCallback = versionCallback;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return false;
    }

}
