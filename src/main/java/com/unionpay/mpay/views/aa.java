/*
 * Click listener bound to one z instance at construction; its onClick has an empty body.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class aa implements View.OnClickListener {
    final z a;
    
    static {
        ELibrary.getLibrary().i1("ODI3");
    }

    aa(z owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
