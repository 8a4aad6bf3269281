package com.unionpay.mpay_2.upview;

/** What a form's check gives: a() whether the input is valid; b the input, or why it is not valid. */
public final class b {

    private final boolean valid;
    public final String b;

    public b(boolean valid, String b) {
        this.valid = valid;
        this.b = b;
    }

    public boolean a() {
        return valid;
    }
}
