package com.unionpay.uppay.util;

/** Response codes of the payment engine that the UI acts on. */
public enum ErrorCode {
    OPERATION_EXIT(1), OPERATION_INPUT_CARD_NUMBER(2), OPERATION_PAYAMOUNT_LIMITED(3), OPERATION_UPGRADE_EXIT(4);

    public final int code;

    ErrorCode(int code) {
        this.code = code;
    }
}
