/*
 * Opens one menu entry when its row arrow is tapped. The view's context is cast to
 * YTFragmentActivity and its current fragment to BaseFragment, and a new DynamicMenuPresenter
 * built from both opens the entry. Both casts require the list to live in such an activity showing
 * such a fragment; otherwise the click throws ClassCastException.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTFragmentActivity;
import com.brinevik.android.fragment.BaseFragment;
import com.brinevik.zjrc.mbank.android.utils.action.DynamicMenuPresenter;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

class MenuItemClickListener implements View.OnClickListener {
    static {
        ELibrary.getLibrary().i1("MTE3OQ==");
    }

    final DynamicMenuAdapter adapter;
    final DynamicMenuVo menuVo;

    MenuItemClickListener(DynamicMenuAdapter adapter, DynamicMenuVo menuVo) {
        this.adapter = adapter;
        this.menuVo = menuVo;
    }

    @Override
    /** Opens the row's menu from the page shown. */
    public void onClick(View v) {
        YTFragmentActivity activity = (YTFragmentActivity) v.getContext();
        new DynamicMenuPresenter(activity, (BaseFragment) activity.getCurrentFragment()).openMenu(menuVo);
    }

}
