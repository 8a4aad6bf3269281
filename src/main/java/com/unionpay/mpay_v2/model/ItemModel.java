package com.unionpay.mpay_v2.model;

/** One item of the list panels. */
public final class ItemModel {

    private final String title;

    public ItemModel(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
