package com.brinevik.zjrc.mbank.android.android.widget.banner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;

public class BannerAdapter extends BaseListAdapter {

    /**
     * Starts at 0.
     */
    private int position = 0;

    static {
        ELibrary.getLibrary().i1("MTU4NA==");
    }

    public BannerAdapter(Activity cx) {
        // The activity is set on the parent's field directly.
        super.activity = cx;
    }

    public void setPosition(int position) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

}
