package com.unionpay.mpay.languages;

/** The texts of the mpay views in one language; ar is the one in use. */
public final class Strings {

    public static Strings ar = new Strings();

    /** Shown while a request to the engine runs. */
    public String M = "Please wait...";

    /** Shown when the caller's intent names no order (error 5). */
    public String noOrder = "No order to pay.";

    /** Shown when the payment engine does not start (error 7). */
    public String engineFailed = "The payment service did not start.";
}
