/*
 * OK-button listener that only dismisses its dialog. Unlike MessageOkListener, it calls nothing in
 * the page.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.content.DialogInterface;

class TitledMessageOkListener implements
        android.content.DialogInterface.OnClickListener {

    final ShowTitledMessageRunnable owner;

    TitledMessageOkListener(ShowTitledMessageRunnable message) {
        this.owner = message;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
