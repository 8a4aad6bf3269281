/*
 * A callback through which the favourites editor reports the branch's current favourite menus
 * after a save or a delete.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

public abstract interface MenuLoadListener
{
  public abstract void onMenusLoaded(ArrayList<DynamicMenuVo> menus);
}
