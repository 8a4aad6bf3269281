/*
 * Click listener bound to one c instance at construction; its onClick has an empty body.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class d implements View.OnClickListener {
    final c a;
    
    static {
        ELibrary.getLibrary().i1("ODUw");
    }

    d(final c owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
