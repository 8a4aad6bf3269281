/*
 * Click listener tied to one c instance; onClick has an empty body, so clicks change nothing.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class f implements View.OnClickListener {
    final c a;
    
    static {
        ELibrary.getLibrary().i1("ODUy");
    }

    f(final c owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
