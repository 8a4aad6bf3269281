/*
 * Click listener holding the z instance passed at construction; clicks run an empty onClick.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class ab implements View.OnClickListener {
    final z a;
    
    static {
        ELibrary.getLibrary().i1("ODI4");
    }

    ab(z owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
