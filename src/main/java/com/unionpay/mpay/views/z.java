package com.unionpay.mpay.views;

/** The owner of the click listeners aa to ad. The tree names only the type: no member of it is used. */
final class z {
}
