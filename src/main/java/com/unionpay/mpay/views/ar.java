/*
 * Click listener bound to one aq page at construction; its onClick has an empty body.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class ar implements View.OnClickListener {
    final aq a;
    
    static {
        ELibrary.getLibrary().i1("ODQ0");
    }

    ar(final aq owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
