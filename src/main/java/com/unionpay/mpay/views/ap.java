/*
 * Click listener fixing one an page and an action string at construction; its onClick body is
 * empty.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class ap implements View.OnClickListener {
    final an b;
    final String a;
    
    static {
        ELibrary.getLibrary().i1("ODQy");
    }
    
    ap(final an owner, String action) {
        b = owner;
        a = action;
    }

    @Override
    public final void onClick(View view) {
    }
}
