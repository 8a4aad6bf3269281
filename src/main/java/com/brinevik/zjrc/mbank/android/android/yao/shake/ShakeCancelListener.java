/*
 * Closes the result dialog from its button and clears ShakeFragment.isShaking, so onSensorChanged
 * reacts to the next shake; ShakeFragment.showResult attaches it.
 */
package com.brinevik.zjrc.mbank.android.android.yao.shake;

import android.content.DialogInterface;

import com.edog.ELibrary;

class ShakeCancelListener implements DialogInterface.OnClickListener {
    final ShakeFragment owner;

    // Class initialization handled by ELibrary
    static {
        ELibrary.getLibrary().i1("MTQxOQ==");
    }

    ShakeCancelListener(ShakeFragment fragment)
    {
        super();
        owner = fragment;
    }

    @Override
    public void onClick(DialogInterface d, int which)
    {
        d.dismiss();
        owner.isShaking = false;
    }
}
