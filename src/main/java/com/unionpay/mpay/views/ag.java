package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener holding a fixed reference to its owning PayStartView.
 */
final class ag implements View.OnClickListener {
    final PayStartView a;

    static {
        ELibrary.getLibrary().i1("ODMz");
    }

    ag(final PayStartView owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
