package com.unionpay.mpay_2.upview;

/** A page that holds a form (a): it is told of the form's item, busy state and text. */
public interface c {

    void a(b item);

    void a(boolean busy);

    void b(String text);
}
