/*
 * Key handler for KeywordFragment's message dialog that returns false for every key, so each key
 * goes to the dialog's default handling and back still closes it; the fragment is left unchanged.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class YaoListKeyListener implements DialogInterface.OnKeyListener {
    final KeywordFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQyMw==");
    }

    YaoListKeyListener(KeywordFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public boolean onKey(DialogInterface d, int k, KeyEvent event)
    {
        return false;
    }
}
