package com.brinevik.zjrc.mbank.android.android.adapter.history;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;

import java.util.ArrayList;
import java.util.Map;

public class HistoryAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4MA==");
    }

    private boolean checked;
    private LayoutInflater inflater;

    /**
     * items refers to the caller's list itself; each map is one row of string keys and values.
     * checked always starts false.
     */
    public HistoryAdapter(Activity activity, ArrayList<Map<String, String>> list) {
        this.checked = false;
        this.activity = activity;
        this.items = list;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public View getView(int i, View v, ViewGroup parent) {
        return null;
    }

}
