package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.util.List;

/**
 * Area list fragment with the same fields as RegionListPage.
 */
public class AreaListPage extends BaseFragment {
    private LinearLayout contentLayout;
    private ListView listView;
    private TextView nameText;
    private TextView addressText;
    private List<String> items;
    private String[] itemArray;
    /**
     * Float keeps about seven significant digits, so 30.2741234 is held as about 30.27412.
     */
    private float latitude;
    private float longitude;
    private String regionName;
    private String cityName;
    private BranchItem selectedItem;

    static {
        // Runs once, at class initialization.
        ELibrary.getLibrary().i1("MTM4OQ==");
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
