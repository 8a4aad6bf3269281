package com.unionpay.mpay.languages;

/** The texts of the mpay views in one language; ar is the one in use. */
public final class c {

    public static c ar = new c();

    /** Shown while a request to the engine runs. */
    public String M = "Please wait...";
}
