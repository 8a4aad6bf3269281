package com.brinevik.zjrc.mbank.android.android.adapter.inflater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;

/**
 * Holds only the host activity and an inflater made from it; no row data is taken at construction.
 */
public class InflaterAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4Mg==");
    }

    private LayoutInflater inflater;

    public InflaterAdapter(Activity host) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        return null;
    }

}
