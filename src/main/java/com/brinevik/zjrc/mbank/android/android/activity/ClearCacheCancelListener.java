/*
 * Cancel button of the clear-cache dialog in SetIpActivity. It only dismisses the dialog, so the
 * cache is left as it was.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.DialogInterface;

import com.edog.ELibrary;

class ClearCacheCancelListener implements DialogInterface.OnClickListener {
	final SetIpActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIxNw==");
    }

    ClearCacheCancelListener(SetIpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
