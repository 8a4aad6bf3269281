package com.brinevik.zjrc.mbank.android.android.adapter.spinner;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;

/**
 * List adapter over one ArraySpinnerVo and a showAll flag, both fixed when the adapter is built.
 */
public class ArraySpinnerAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3Mw==");
    }

    private LayoutInflater inflater;
    private ArraySpinnerVo spinnerVo;
    private boolean showAll;

    public ArraySpinnerAdapter(Activity host, ArraySpinnerVo data, boolean showAll) {
        this.activity = host;
        // The inflater comes from the same host stored in activity, so rows inflate with that
        // activity's theme.
        this.inflater = LayoutInflater.from(host);
        this.spinnerVo = data;
        this.showAll = showAll;
    }

    public void setData(ArraySpinnerVo data) {
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        return null;
    }

}
