package com.brinevik.zjrc.mbank.android.android.adapter.yao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse.Custom;

import java.util.ArrayList;

/**
 * Extends BaseAdapter directly, not BaseListAdapter, so it keeps its own items list and inflater.
 */
public class YaoCustomAdapter extends BaseAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4Ng==");
    }

    private LayoutInflater inflater;
    private ArrayList<Custom> items;

    public YaoCustomAdapter(ArrayList<Custom> items, Activity host) {
        this.items = items;
        // Only the inflater is taken from host; the host itself is not stored.
        this.inflater = host.getLayoutInflater();
    }

    public Custom getItemAt(int index) {
        return null;
    }

    public String getItemLabel(String value) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Object getItem(int arg0) {
        // Delegates to getItemAt, so both return the same row object.
        return getItemAt(arg0);
    }

    @Override
    public long getItemId(int number) {
        // The id is just the position, so ids shift when items move.
        return number;
    }

    @Override
    public View getView(int index, View row, ViewGroup parent) {
        return null;
    }

}
