package com.brinevik.zjrc.mbank.android.android.branch.ad;

import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.readmessage.ReadMessageAdapter;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;
import com.brinevik.zjrc.mbank.android.utils.StringListStore;

import java.util.ArrayList;

/**
 * Lists ad entries and keeps their state in shared preferences and two string list stores.
 */
public class BranchAdListFragment extends BaseFragment {
    private ListView adList;
    private ImageView adImage;
    private ReadMessageAdapter adapter;
    private SharedPreferences prefs;
    private StringListStore imageLoader;
    private StringListStore cacheLoader;
    /**
     * This is null until the data is loaded, so check it before use.
     */
    private ArrayList<AdInfoResponse.AdInfo> adInfos;

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTMxMA==");
    }

    @Override
    protected void initViews() {}

    @Override
    protected void initData() {}

    @Override
    protected void initListeners() {}

    @Override
    public int getLayoutId() {
        return 0;
    }
}
