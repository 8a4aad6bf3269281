/*
 * Button handler for the dialog from KeywordFragment.showKeyword: it only dismisses the dialog and
 * leaves the fragment, including isLoading, unchanged.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.content.DialogInterface;

import com.edog.ELibrary;

class YaoListDialogListener implements DialogInterface.OnClickListener {
    final KeywordFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQyNA==");
    }

    YaoListDialogListener(KeywordFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface d, int which)
    {
        d.dismiss();
    }
}
