package com.unionpay.mpay_2.upwidget;

/** A widget of page as (its field p). The tree names only the type: no member of it is used. */
public class a {
}
