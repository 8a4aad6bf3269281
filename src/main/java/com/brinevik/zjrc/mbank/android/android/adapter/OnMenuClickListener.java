/*
 * Callback that receives the submenu tapped in a MenuGridAdapter grid.
 */
package com.brinevik.zjrc.mbank.android.android.adapter;

import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

public interface OnMenuClickListener {
    public void onMenuClick(DynamicMenuVo menu);
}
