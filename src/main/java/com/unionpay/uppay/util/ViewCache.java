package com.unionpay.uppay.util;

import android.view.View;

import java.util.HashMap;

/** Screens of one payment kept by key (20001 card info, 20002 loading, 20003 selector, 20007 credit card). */
public final class ViewCache {

    private final HashMap<Integer, View> views = new HashMap<Integer, View>();

    public View get(int key) {
        return views.get(key);
    }

    public void put(int key, View view) {
        views.put(key, view);
    }

    public void register(int key, View view) {
        put(key, view);
    }
}
