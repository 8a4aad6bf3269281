package com.unionpay.uppay.util;

/** What a failed task offers the user: only confirming, or running the step again. */
public enum OperationType {
    OPERATION_DO_NOTHING(0), OPERATION_RETRY(1);

    public final int code;

    OperationType(int code) {
        this.code = code;
    }
}
