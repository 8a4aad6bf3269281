/*
 * OK-button listener for ShowMessageRunnable's dialog. On click it calls, with no arguments, the
 * page function named in that runnable's title field.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

import com.edog.ELibrary;

class MessageOkListener implements android.content.DialogInterface.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTUxMg==");
    }

    final ShowMessageRunnable owner;

    MessageOkListener(ShowMessageRunnable message) {
        this.owner = message;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // title holds the callback name. For example, "back" loads javascript:back().
        owner.impl.webView.loadUrl("javascript:" + owner.title + "()");
    }
}
