/*
 * Payment page of type 12 that builds its ao click listener in the constructor and implements the
 * upview c callback, whose methods here have empty bodies.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class an extends BasePayView implements com.unionpay.mpay_2.upview.c {
    private TextView a = null;
    private View.OnClickListener o = null;
    private com.unionpay.mpay_2.upview.a p = null;

    static {
        ELibrary.getLibrary().i1("ODQw");
    }

    an(Context context) {
        super(context);
        this.g_3 = 12;
        o = new ao(this);
        setBackgroundColor(-66566);
        b(1);
    }

    /**
     * Takes a result from p. When result.a() is true, it clears j_3, passes the M text to c_3 and
     * sends result.b to f.g; otherwise it passes result.b to d. p starts null, so it must be set
     * before this runs or the call throws NullPointerException.
     */
    static void access$3700(an view) {
        com.unionpay.mpay_2.upview.b result = view.p.c();
        if (result.a()) {
            view.j_3 = false;
            view.c_3.a(com.unionpay.mpay.languages.Strings.ar.M);
            view.f.g(result.b);
        } else {
            view.d(result.b);
        }
    }

    @Override
    protected final void a() {
    }

    @Override
    public final void a(com.unionpay.mpay_2.upview.b item) {
    }

    @Override
    public final void a(JSONObject o) {
    }

    @Override
    public final void a(boolean busy) {
    }

    @Override
    protected final void b() {
    }

    @Override
    public final void b(String text) {
    }
}
