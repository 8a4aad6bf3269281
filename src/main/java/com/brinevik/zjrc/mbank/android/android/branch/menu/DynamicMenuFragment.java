package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu.DynamicMenuAdapter;
import com.brinevik.zjrc.mbank.android.android.widget.DialogButtonHelper;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuDao;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

/**
 * Shows the dynamic menu along with the favourite and recent items, and handles taps on rows.
 */
public class DynamicMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView menuList;
    private DynamicMenuAdapter menuAdapter;
    /**
     * All three lists start as null and stay null until they are assigned.
     */
    private ArrayList<DynamicMenuVo> menuItems;
    private ArrayList<DynamicMenuVo> favoriteItems;
    private ArrayList<DynamicMenuVo> recentItems;
    private DialogButtonHelper loadingView;
    private DynamicMenuDao menuManager;
    private SharedPreferences prefs;

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTMxNQ==");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean openPage(Class<?> pageClass, Bundle args) {
        return false;
    }

    @Override
    public void initViews() {}

    @Override
    public void initListeners() {}

    private void setupViews() {}

    /**
     * Position indexes the adapter's current data, counted from zero.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
