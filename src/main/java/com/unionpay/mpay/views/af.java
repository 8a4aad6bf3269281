package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

/**
 * Click listener tied to one PayStartView and an id string fixed at construction.
 */
final class af implements View.OnClickListener {
    final PayStartView b;
    final String a;
    
    static {
        ELibrary.getLibrary().i1("ODMy");
    }

    af(final PayStartView owner,
            String id) {
        b = owner;
        a = id;
    }

    @Override
    public final void onClick(View view) {
    }
}
