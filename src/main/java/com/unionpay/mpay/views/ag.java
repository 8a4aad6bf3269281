package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener holding a fixed reference to its owning ae.
 */
final class ag implements View.OnClickListener {
    final ae a;

    static {
        ELibrary.getLibrary().i1("ODMz");
    }

    ag(final ae owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
