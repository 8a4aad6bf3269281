package com.unionpay.mpay.global;

/** The mode of a payment: c is the caller's mode ("00" live, else test), d the engine's environment (0 live, 1 test). */
public final class PayEnv {

    public String c = "00";
    public int d;
}
