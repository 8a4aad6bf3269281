package com.brinevik.zjrc.mbank.android.android.adapter.dynamicmenu;

import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

/**
 * Click handler fixed to one DynamicMenuVo at construction, so a reused row view needs a new
 * listener for its new item.
 */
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
    public void onClick(View v) {
    }

}
