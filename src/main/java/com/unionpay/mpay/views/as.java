/*
 * Payment page of type 10. It sets its background, stores g() in k, then calls b, the superclass d
 * and a in that order. Its two click listeners, at and au, are created during field
 * initialization, before that sequence.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class as extends BasePayView implements com.unionpay.mpay_2.upview.c {
    private int a = 100;
    private int o = 20;
    private com.unionpay.mpay_2.upwidget.a p = null;

    private TextView q = null;
    private com.unionpay.mpay_2.upview.a r = null;
    private View.OnClickListener s = new at(this);
    private View.OnClickListener t = new au(this);

    static {
        ELibrary.getLibrary().i1("ODQ1");
    }

    public as(Context context) {
        super(context);
        this.g_3 = 10;

        setBackgroundColor(-66566);
        this.k = g();
        b();

        super.d();
        a();
    }

    /**
     * Static package-level access to the private r and, below, p, both null until assigned.
     */
    static com.unionpay.mpay_2.upview.a access$3700(as view) {
        return view.r;
    }

    static com.unionpay.mpay_2.upwidget.a access$3800(as view) {
        return view.p;
    }

    /**
     * Moves a from its initial 100 to 102 and returns the new value, so callers always get 102.
     */
    static int access$3900(as view) {
        view.a = 102;
        return 102;
    }

    private void e() {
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

    @Override
    public final void c() {
    }
}
