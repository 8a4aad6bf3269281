package com.unionpay.mpay_2.upview.listview;

/** The list of page ai (its field a). The tree names only the type: no member of it is used. */
public class g {
}
