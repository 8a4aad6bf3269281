/*
 * Click listener holding an ai page and a text string given at construction; onClick is empty.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class am implements View.OnClickListener {
    final ai b;
    final String a;
    
    static {
        ELibrary.getLibrary().i1("ODM5");
    }

    am(ai owner, String text) {
        b = owner;
        a = text;
    }

    @Override
    public final void onClick(View view) {
    }
}
