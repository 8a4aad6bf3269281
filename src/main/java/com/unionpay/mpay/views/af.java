package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener tied to one ae and an id string fixed at construction.
 */
final class af implements View.OnClickListener {
    final ae b;
    final String a;
    
    static {
        ELibrary.getLibrary().i1("ODMy");
    }

    af(final ae owner,
            String id) {
        b = owner;
        a = id;
    }

    @Override
    public final void onClick(View view) {
    }
}
