/*
 * Dialog button handler built with a VersionCallback. Its onClick has an empty body, so a click
 * only lets the dialog's default closing happen.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class VersionDialogClickListener implements android.content.DialogInterface.OnClickListener {


    final VersionCallback versionCallback;

    static {
        ELibrary.getLibrary().i1("MTIzNg==");
    }

    VersionDialogClickListener(VersionCallback versionCallback) {
        this.versionCallback = versionCallback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }


}
