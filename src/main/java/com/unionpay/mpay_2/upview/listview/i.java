package com.unionpay.mpay_2.upview.listview;

import android.view.View;

/** A page with a list: a(View) gets a tapped view, f(int) an id. */
public interface i {

    void a(View v);

    void f(int id);
}
