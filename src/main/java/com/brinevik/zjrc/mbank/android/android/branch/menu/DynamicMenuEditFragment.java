/*
 * Lets the user choose the favourite menus for the branch stored under "LOGIN_BRANCH_NO".
 * loadMenus reads every menu and the current favourites, and setupViews seeds one checked flag per
 * row from DynamicMenuDao.isFavorite. Row taps, the select-all box, save and delete all work on
 * the adapter's checked states, keyed by row position. save replaces the stored favourites with
 * the checked rows and closes the page. delete removes the checked rows and reloads in place. Both
 * report the new favourites to the listener, if the opener set one.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu.DynamicMenuAdapter;
import com.brinevik.zjrc.mbank.android.android.widget.DialogButtonHelper;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuDao;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

public class DynamicMenuEditFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView menuList;
    private DynamicMenuAdapter menuAdapter;
    private ArrayList<DynamicMenuVo> menuItems;
    private ArrayList<DynamicMenuVo> selectedItems;
    private DynamicMenuVo selectedMenu;
    private ImageView iconView;
    private TextView titleView;
    private DialogButtonHelper loadingView;
    /**
     * Favourite reads and writes go through this DAO, while the menu lists come from
     * DynamicMenuManager.
     */
    private DynamicMenuDao menuManager;
    /**
     * Set by DynamicMenuFragment.openPage; when it is null, changes are saved but not reported.
     */
    private MenuLoadListener listener;
    private CheckBox checkBox;

    static {
        ELibrary.getLibrary().i1("MTMxOQ==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.menu_edit;
    }

    @Override
    public void initViews() {
        menuManager = new DynamicMenuDao(activity);
        menuList = (ListView) findView(R.id.menu_edit_list);
        iconView = (ImageView) findView(R.id.menu_edit_icon);
        titleView = (TextView) findView(R.id.menu_edit_selected);
        checkBox = (CheckBox) findView(R.id.menu_edit_all);
        loadingView = new DialogButtonHelper(activity, rootView);
        loadingView.setTitle(getString(R.string.menu_edit_title));
        menuAdapter = new DynamicMenuAdapter(activity, true);
        menuList.setAdapter(menuAdapter);
        // Loading happens here, so the rows and their checked states exist before initListeners
        // attaches anything.
        loadMenus();
    }

    @Override
    public void initListeners() {
        loadingView.setLeftButton(getString(R.string.menu_edit_cancel), true, new MenuEditCancelListener(this));
        loadingView.setRightButton(getString(R.string.menu_edit_save), true, new MenuEditSaveListener(this));
        findView(R.id.menu_edit_delete).setOnClickListener(new MenuEditDeleteListener(this));
        checkBox.setOnCheckedChangeListener(new MenuCheckChangeListener(this));
        menuList.setOnItemClickListener(this);
    }

    public void setOnMenuLoadListener(MenuLoadListener listener) {
        this.listener = listener;
    }

    /** Every menu that can be a favourite, the favourites checked. */
    private void loadMenus() {
        String branchNo = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).getString("LOGIN_BRANCH_NO", "");
        menuItems = DynamicMenuManager.getInstance(activity).getSortedAllMenus(branchNo);
        selectedItems = DynamicMenuManager.getInstance(activity).getFavoriteMenus(branchNo);
        setupViews();
    }

    private void setupViews() {
        menuAdapter.setMenus(menuItems);
        for (int i = 0; i < menuItems.size(); i++) {
            // Key i belongs to menuItems index i; states are keyed by row position, not by menu
            // id.
            menuAdapter.getCheckedStates().put(i, menuManager.isFavorite(menuItems.get(i).getMenuId()));
        }
        menuAdapter.notifyDataSetChanged();
    }

    /** Checks or unchecks every menu. */
    void checkAll(boolean checked) {
        for (int i = 0; i < menuItems.size(); i++) {
            menuAdapter.getCheckedStates().put(i, checked);
        }
        menuAdapter.notifyDataSetChanged();
    }

    private ArrayList<DynamicMenuVo> checkedMenus() {
        ArrayList<DynamicMenuVo> checked = new ArrayList<DynamicMenuVo>();
        for (int i = 0; i < menuItems.size(); i++) {
            // Boolean.TRUE.equals counts anything other than true, null included, as unchecked.
            if (Boolean.TRUE.equals(menuAdapter.getCheckedStates().get(i))) {
                checked.add(menuItems.get(i));
            }
        }
        return checked;
    }

    /** The checked menus become the favourites. */
    void save() {
        // Clearing first makes the stored set exactly the checked rows, so unchecked menus drop
        // out.
        menuManager.clearFavorites();
        menuManager.saveFavorites(checkedMenus());
        menusChanged();
        close();
    }

    /** The checked menus are no longer favourites. */
    void delete() {
        for (DynamicMenuVo vo : checkedMenus()) {
            menuManager.removeFavorite(vo);
        }
        // If the box was checked, this fires MenuCheckChangeListener and checkAll(false) before
        // loadMenus reseeds the rows from the store.
        checkBox.setChecked(false);
        loadMenus();
        menusChanged();
    }

    private void menusChanged() {
        if (listener != null) {
            // selectedItems is refreshed here only when a listener is set.
            listener.onMenusLoaded(selectedItems = DynamicMenuManager.getInstance(activity)
                    .getFavoriteMenus(activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE).getString("LOGIN_BRANCH_NO", "")));
        }
    }

    void close() {
        activity.onBackPressed();
    }

    /** A row: shown as the one chosen, and checked or unchecked. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedMenu = menuItems.get(position);
        titleView.setText(selectedMenu.getMenuName());
        // The icon is always the default drawable, whatever menu is chosen.
        iconView.setImageResource(R.drawable.menu_default);
        // Toggles the row: a missing or false state becomes true, and true becomes false.
        menuAdapter.getCheckedStates().put(position, !Boolean.TRUE.equals(menuAdapter.getCheckedStates().get(position)));
        menuAdapter.notifyDataSetChanged();
    }
}
