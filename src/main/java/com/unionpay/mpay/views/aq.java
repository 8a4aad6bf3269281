/*
 * Payment page of type 11 whose constructor runs a fixed sequence: store g() in k, then call b,
 * the superclass d and a.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.edog.ELibrary;

import org.json.JSONObject;

public final class aq extends BasePayView {
    private TextView a = null;
    /**
     * Field initializers run after the superclass constructor but before the rest of this
     * constructor, so the listener exists when b and a run.
     */
    private View.OnClickListener o = new ar(this);

    static {
        ELibrary.getLibrary().i1("ODQz");
    }

    public aq(Context context) {
        super(context);
        this.g_3 = 11;
        this.k = g();
        b();
        super.d();
        a();
    }

    /**
     * Gives package classes a way to run the private e, whose body is empty.
     */
    static void access$3700(aq view) {
        view.e();
    }

    private void e() {
    }

    @Override
    protected final void a() {
    }

    @Override
    public final void a(JSONObject o) {
    }

    @Override
    protected final void b() {
    }

    @Override
    public final void c() {
    }
}
