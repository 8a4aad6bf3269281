/*
 * Payment page of type 13, stored in g_3, that creates two click listeners bound to itself and
 * implements two upview callback interfaces whose methods here have empty bodies. Its static
 * access methods give other classes in the package read access to the private q and x fields and a
 * way to run the step in access$3800.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.edog.ELibrary;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ai extends BasePayView implements
        com.unionpay.mpay_2.upview.c, com.unionpay.mpay_2.upview.listview.i {
    private int p = 0;
    private com.unionpay.mpay_2.upview.a q = null;
    private View.OnClickListener r = null;
    private View.OnClickListener s = null;
    private TextView t = null;
    com.unionpay.mpay_2.upview.listview.g a = null;
    LinearLayout o = null;
    private int u = 0;
    private int v = 0;
    private int w = 5;
    private com.unionpay.mpay_2.upwidget.c x = null;

    static {
        ELibrary.getLibrary().i1("ODM1");
    }

    ai(Context context) {
        super(context);
        this.g_3 = 13;
        // aj and ak are created before b(1) runs, so they already exist for whatever b uses during
        // construction.
        this.r = new aj(this);
        this.s = new ak(this);
        setBackgroundColor(-66566);
        b(1);
    }

    /**
     * Static package-level access to the private q, which starts null.
     */
    static com.unionpay.mpay_2.upview.a access$3700(ai view) {
        return view.q;
    }

    private void a(LinearLayout layout, JSONArray results) {

    }

    /**
     * Clears j_3 and sets p to 3, then passes the M text to c_3. Only after that does it hand f
     * the b.S value, the fixed "2" and "yes" arguments and the caller's text.
     */
    static void access$3800(ai view, String text) {
        view.j_3 = false;
        view.p = 3;
        view.c_3.a(com.unionpay.mpay.languages.Strings.ar.M);
        view.f.a(view.b.S, "2", "yes", text);
    }

    /**
     * Static package-level access to the private x, which starts null.
     */
    static com.unionpay.mpay_2.upwidget.c access$3900(ai view) {
        return view.x;
    }

    /**
     * Always returns false.
     */
    private final boolean e() {
        return false;
    }

    private void f() {
    }

    private void g(int pageStart) {
    }

    @Override
    protected final void a() {
    }

    @Override
    public final void a(View v) {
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
    protected final boolean a(String id) {
        return false;
    }

    @Override
    protected final void b() {
    }

    @Override
    public final void b(String displayText) {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void f(int id) {
    }
}
