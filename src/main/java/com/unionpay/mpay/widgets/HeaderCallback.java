package com.unionpay.mpay.widgets;

/** A list that shows a header item. */
public interface HeaderCallback {

    void setHeader(String header);
}
