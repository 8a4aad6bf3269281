/*
 * Click listener bound to one ai page at construction; its onClick has an empty body.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class aj implements View.OnClickListener {
    final ai a;
    
    static {
        ELibrary.getLibrary().i1("ODM2");
    }

    aj(ai owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
