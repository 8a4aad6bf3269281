/*
 * Click listener fixing one c instance at construction; clicks reach an empty onClick.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class h implements View.OnClickListener {
    final c a;
    
    static {
        ELibrary.getLibrary().i1("ODU0");
    }

    h(final c owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
