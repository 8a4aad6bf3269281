package com.unionpay.uppay.model;

/** How this payment runs: transaction type, mode, environment, card element and binding. */
public final class TransState {

    public int transType;
    public int mode;
    public int payMode;
    public int envIndex;
    public boolean sdCardPay;
    public boolean checked;
    public boolean needBinding;
    public boolean hideRemainingAmount;
}
