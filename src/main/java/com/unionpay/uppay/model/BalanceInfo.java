package com.unionpay.uppay.model;

/** The card balance that the SD-card element reports. */
public final class BalanceInfo {

    public String balance;

    public String getBalance() {
        return balance;
    }
}
