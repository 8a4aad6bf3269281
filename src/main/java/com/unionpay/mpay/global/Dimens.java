package com.unionpay.mpay.global;

/** Sizes in px of the mpay lists. */
public final class Dimens {

    public static int itemHeight = 60;
    public static int headerHeight = 72;
    public static int arrowSize = 24;
    public static int iconSize = 24;
    public static int padding = 8;
    public static int margin = 10;
}
