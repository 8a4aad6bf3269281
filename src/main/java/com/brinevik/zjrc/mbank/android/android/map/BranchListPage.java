package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.List;

/**
 * Branch list fragment. It plugs into BaseFragment through the layout id and the three init hooks
 * below.
 */
public class BranchListPage extends BaseFragment {
    private String branchName;
    private String areaName;
    private String cityName;
    private ListView listView;
    /**
     * Held as float, which keeps about seven significant digits. For example, 1234.5678 is stored
     * as about 1234.568.
     */
    private float distance;
    private TextView summaryText;
    private List<String> items;
    private String[] itemArray;
    private BranchItem adapterHolder;
    private String keyword;
    private int selectedIndex;
    private TextView titleText3;
    private TextView nameText;
    private TextView addressText;

    static {
        // Runs once, when the class is first initialized, before any instance exists.
        ELibrary.getLibrary().i1("MTM4NA==");
    }

    private String[] toStringArray(List<String> list) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }
}
