package com.unionpay.mpay_2.upwidget;

/** A widget of page ai (its field x). The tree names only the type: no member of it is used. */
public class c {
}
