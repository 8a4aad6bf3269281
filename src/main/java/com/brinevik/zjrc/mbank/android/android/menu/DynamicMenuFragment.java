package com.brinevik.zjrc.mbank.android.android.menu;

import android.widget.ImageView;
import android.widget.ListView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.List;

/**
 * A fragment for a menu list. menuItems and imageView are protected so that subclasses can use
 * them.
 */
public class DynamicMenuFragment extends BaseFragment {

    protected List<DynamicMenuVo> menuItems;

    private ListView listView;

    protected ImageView imageView;

    // Native library initialisation
    static {
        // This runs once when the class is first initialised, before any fragment instance is
        // built.
        ELibrary.getLibrary().i1("MTM3OA==");
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {

    }

    /**
     * onResume runs on every return to the foreground, not just the first display.
     */
    @Override
    public void onResume() {
    }

    private void loadMenus() {
    }
}
