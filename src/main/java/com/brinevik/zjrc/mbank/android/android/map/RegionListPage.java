package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.List;

/**
 * Region list fragment. Its fields match AreaListPage one for one.
 */
public class RegionListPage extends BaseFragment {
    private LinearLayout contentLayout;
    private ListView listView;
    private TextView nameText;
    private TextView addressText;
    private List<String> items;
    private String[] itemArray;
    /**
     * Float coordinates keep about seven significant digits, so 120.1234567 is held as about
     * 120.12346.
     */
    private float latitude;
    private float longitude;
    private String regionName;
    private String cityName;
    private BranchItem selectedItem;

    static {
        // Runs once, at class initialization, ahead of any instance.
        ELibrary.getLibrary().i1("MTM4Ng==");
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
