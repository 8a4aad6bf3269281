/*
 * Click listener fixing one ai page and one text string at construction; its onClick body is
 * empty.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class al implements View.OnClickListener {
    final ai b;
    final String a;
    
    static {
        ELibrary.getLibrary().i1("ODM4");
    }

    al(ai owner,
            String text) {
        b = owner;
        a = text;
    }

    @Override
    public final void onClick(View view) {
    }
}
