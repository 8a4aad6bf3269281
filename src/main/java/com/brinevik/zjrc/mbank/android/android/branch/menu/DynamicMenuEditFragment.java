package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu.DynamicMenuAdapter;
import com.brinevik.zjrc.mbank.android.android.widget.DialogButtonHelper;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuDao;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

/**
 * Edits the menu and reports loaded menus through a MenuLoadListener.
 */
public class DynamicMenuEditFragment extends BaseFragment implements AdapterView.OnItemClickListener {
    private ListView menuList;
    private DynamicMenuAdapter menuAdapter;
    private ArrayList<DynamicMenuVo> menuItems;
    private ArrayList<DynamicMenuVo> selectedItems;
    /**
     * This holds the row being edited and is null until a row is chosen.
     */
    private DynamicMenuVo selectedMenu;
    private ImageView iconView;
    private TextView titleView;
    private DialogButtonHelper loadingView;
    private DynamicMenuDao menuManager;
    /**
     * This is null until setOnMenuLoadListener is called, so callers must set it before menus
     * load.
     */
    private MenuLoadListener listener;
    private CheckBox checkBox;

    static {
        // Runs once, when the class is first initialised.
        ELibrary.getLibrary().i1("MTMxOQ==");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initViews() {}

    @Override
    public void initListeners() {}

    public void setOnMenuLoadListener(MenuLoadListener listener) {}

    private void loadMenus() {}

    private void setupViews() {}

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
}
