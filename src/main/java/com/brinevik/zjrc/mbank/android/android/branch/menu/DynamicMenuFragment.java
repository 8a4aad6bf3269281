/*
 * Shows the favourite menus of the logged-in branch as a list and opens each one through
 * DynamicMenuPresenter. The right button opens DynamicMenuEditFragment. openPage gives the editor
 * a MenuLoadCallback, so saved or deleted favourites return through showMenus and refresh this
 * list without reloading the page. The left button goes back.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu.DynamicMenuAdapter;
import com.brinevik.zjrc.mbank.android.android.widget.DialogButtonHelper;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuDao;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

public class DynamicMenuFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView menuList;
    private DynamicMenuAdapter menuAdapter;
    private ArrayList<DynamicMenuVo> menuItems;
    private ArrayList<DynamicMenuVo> favoriteItems;
    private ArrayList<DynamicMenuVo> recentItems;
    private DialogButtonHelper loadingView;
    private DynamicMenuDao menuManager;
    private SharedPreferences prefs;

    static {
        ELibrary.getLibrary().i1("MTMxNQ==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.menu_list;
    }

    /** The editor of the favourites reports the new ones to this list. */
    @Override
    public boolean openPage(Class<?> pageClass, Bundle args) {
        // Every page other than the editor goes through the base class unchanged.
        if (pageClass != DynamicMenuEditFragment.class) {
            return super.openPage(pageClass, args);
        }
        DynamicMenuEditFragment page = new DynamicMenuEditFragment();
        page.setArguments(args);
        // Without this listener, the editor's changes would not reach the list shown here.
        page.setOnMenuLoadListener(new MenuLoadCallback(this));
        activity.showFragment(page, false);
        return true;
    }

    @Override
    public void initViews() {
        prefs = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        menuManager = new DynamicMenuDao(activity);
        menuList = (ListView) findView(R.id.menu_list);
        loadingView = new DialogButtonHelper(activity, rootView);
        loadingView.setTitle(getString(R.string.menu_my_title));
        menuAdapter = new DynamicMenuAdapter(activity, false);
        // setupViews also attaches the adapter to the list, so it must run after menuAdapter is
        // created.
        setupViews();
    }

    @Override
    public void initListeners() {
        loadingView.setLeftButton(getString(R.string.menu_back), true, new MenuClickListener(this));
        loadingView.setRightButton(getString(R.string.menu_edit), true, new MenuActionClickListener(this));
        menuList.setOnItemClickListener(this);
    }

    /** The favourite menus of the branch. */
    private void setupViews() {
        favoriteItems = DynamicMenuManager.getInstance(activity).getFavoriteMenus(prefs.getString("LOGIN_BRANCH_NO", ""));
        showMenus(favoriteItems);
        menuList.setAdapter(menuAdapter);
    }

    void showMenus(ArrayList<DynamicMenuVo> menus) {
        // menuItems has to track what the adapter shows, because onItemClick looks rows up in it
        // by position.
        menuItems = menus;
        menuAdapter.setMenus(menus);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each tap makes a new presenter, and position indexes the list last passed to showMenus.
        new DynamicMenuPresenter(activity, this).openMenu(menuItems.get(position));
    }
}
