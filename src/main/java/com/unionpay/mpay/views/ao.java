/*
 * Click listener bound to one an page at construction; its onClick has an empty body.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class ao implements View.OnClickListener {
    final an a;
    
    static {
        ELibrary.getLibrary().i1("ODQx");
    }

    ao(final an owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
