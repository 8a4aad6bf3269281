package com.unionpay.mpay.views;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.LinearLayout;

import com.unionpay.engine.MPayEngine;
import com.unionpay.mpay.widgets.ProgressPopup;
import com.unionpay.uppay.PayActivityEx;
import com.unionpay.uppay.UpPayState;

import org.json.JSONObject;

/**
 * The base of the pages of the second payment UI (PayStartView, ai, an, aq, as), shown in PayActivityEx: g_3
 * is the page's number, b the payment's state and f the payment engine, both kept by the host, e
 * the host, c_3 the wait message, j_3 whether the page takes input, k the page's content.
 */
public abstract class BasePayView extends LinearLayout {

    protected int g_3;
    protected final Context e;
    protected final UpPayState b;
    protected final MPayEngine f;
    protected final ProgressPopup c_3;
    protected boolean j_3 = true;
    protected LinearLayout k;

    public BasePayView(Context context) {
        super(context);
        e = context;
        b = ((PayActivityEx) context).state;
        f = ((PayActivityEx) context).engine;
        c_3 = new ProgressPopup(context);
        setOrientation(VERTICAL);
    }

    /** Adds the page's content area and gives it. */
    protected LinearLayout g() {
        LinearLayout content = new LinearLayout(e);
        content.setOrientation(VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return content;
    }

    /** Builds the page as aq and as do it themselves: content, b(), d(), a(). */
    protected void b(int layout) {
        k = g();
        b();
        d();
        a();
    }

    /** Shows a message (an error) and lets the page take input again. */
    protected void d(String message) {
        c_3.dismiss();
        j_3 = true;
        new AlertDialog.Builder(e).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    protected void a() {
    }

    protected void b() {
    }

    protected void d() {
    }

    public void a(JSONObject object) {
    }

    public void c() {
    }

    protected boolean a(String id) {
        return false;
    }
}
