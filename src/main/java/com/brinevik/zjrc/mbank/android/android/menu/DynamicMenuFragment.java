/*
 * Fragment listing the dynamic menus of the current branch as sections, routing a tapped menu
 * either straight to DynamicMenuPresenter or through a login prompt. onResume rebuilds the adapter
 * from DynamicMenuManager each time the fragment comes back, so menu changes show on return. A tap
 * goes through DynamicMenuItemListener to onMenu. When a login is needed, the menu is parked in
 * DynamicMenuManager's selected slot, and the dialog's confirm or cancel listener reads or clears
 * it.
 */
package com.brinevik.zjrc.mbank.android.android.menu;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.adapter.MenuGridAdapter;
import com.brinevik.zjrc.mbank.android.android.entity.user.UserLoginInfo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.DynamicMenuManager;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.List;

public class DynamicMenuFragment extends BaseFragment {

    protected List<DynamicMenuVo> menuItems;

    private ListView listView;

    protected ImageView imageView;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM3OA==");
    }

    @Override
    public int getLayoutId() {
        return R.layout.menu_sections;
    }

    @Override
    protected void initViews() {
        listView = (ListView) findView(R.id.menu_sections_list);
        imageView = (ImageView) findView(R.id.menu_sections_image);
        titleText.setText(R.string.menu_all_title);
    }

    @Override
    protected void initListeners() {
        leftButton.setOnClickListener(new DynamicMenuClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMenus();
    }

    /** The top menus of the branch, each a section with the menus under it. */
    private void loadMenus() {
        // Parent id "0" picks the top-level menus for branchNo; a new adapter and item listener
        // are set on every resume.
        menuItems = DynamicMenuManager.getInstance(activity).getSortedMenus("0", branchNo);
        MenuGridAdapter adapter = new MenuGridAdapter(activity, menuItems);
        adapter.setOnMenuClickListener(new DynamicMenuItemListener(this));
        listView.setAdapter(adapter);
    }

    /** A menu that needs the login asks first; the others open. */
    void onMenu(DynamicMenuVo menu) {
        // Only the string "1" in isNeedLogin together with a logged-out user shows the prompt; any
        // other value, null included, opens the menu directly.
        if ("1".equals(menu.getIsNeedLogin()) && !UserLoginInfo.getInstances().isLoginStatus()) {
            DynamicMenuManager.getInstance(activity).setSelectedMenu(menu);
            new AlertDialog.Builder(activity).setMessage(getString(R.string.menu_login_prompt, menu.getMenuName()))
                    .setPositiveButton(R.string.main_exit_ok, new DynamicMenuConfirmListener(this))
                    .setNegativeButton(R.string.main_exit_cancel, new DynamicMenuCancelListener(this)).show();
        } else {
            openMenu(menu);
        }
    }

    void openMenu(DynamicMenuVo menu) {
        new DynamicMenuPresenter(activity, this).openMenu(menu);
    }
}
