/*
 * Adapter callback set in DynamicMenuFragment.loadMenus: each menu tapped in the grid is passed to
 * the fragment's onMenu, which decides between opening it and asking for a login first.
 */
package com.brinevik.zjrc.mbank.android.android.menu;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.adapter.OnMenuClickListener;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

class DynamicMenuItemListener implements OnMenuClickListener {

    final DynamicMenuFragment owner;

    // Native library initialisation
    static {
        ELibrary.getLibrary().i1("MTM4Mg==");
    }

    DynamicMenuItemListener(DynamicMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMenuClick(DynamicMenuVo item) {
        owner.onMenu(item);
    }
}
