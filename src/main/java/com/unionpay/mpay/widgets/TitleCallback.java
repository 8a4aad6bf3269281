package com.unionpay.mpay.widgets;

/** A list that shows a title above its items. */
public interface TitleCallback {

    void setTitle(String title);
}
