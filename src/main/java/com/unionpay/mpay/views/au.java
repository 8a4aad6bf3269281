/*
 * Click listener holding the as page it was built with; clicks run an empty onClick.
 */
package com.unionpay.mpay.views;

import android.view.View;

import com.edog.ELibrary;

final class au implements View.OnClickListener {
    final as a;
    
    static {
        ELibrary.getLibrary().i1("ODQ3");
    }

    au(final as owner) {
        a = owner;
    }

    @Override
    public final void onClick(View view) {
    }
}
