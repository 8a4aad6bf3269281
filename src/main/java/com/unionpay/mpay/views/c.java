package com.unionpay.mpay.views;

/** The owner of the click listeners d to h. The tree names only the type: no member of it is used. */
final class c {
}
