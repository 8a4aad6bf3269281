package com.unionpay.mpay.views;

import com.edog.ELibrary;

import java.util.ArrayList;

/**
 * Task callback that keeps both the owning PayStartView and the task it was registered on.
 */
final class ah implements com.unionpay.mpay_v2.tasks.d {
    final PayStartView b;
    final com.unionpay.mpay_v2.tasks.b a;
    
    static {
        ELibrary.getLibrary().i1("ODM0");
    }

    ah(PayStartView owner,
            com.unionpay.mpay_v2.tasks.b task) {
        b = owner;
        a = task;
    }

    @Override
    public final void a(ArrayList inList) {
    }
}
