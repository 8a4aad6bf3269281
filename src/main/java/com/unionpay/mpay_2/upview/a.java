package com.unionpay.mpay_2.upview;

/** The input form of a page: c() checks what was entered. */
public interface a {

    b c();
}
