/*
 * Passes the favourites reported by DynamicMenuEditFragment to DynamicMenuFragment.showMenus, so
 * both the list and its tap lookups switch to the new menus.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.utils.menu.entity.DynamicMenuVo;

import java.util.ArrayList;

class MenuLoadCallback
  implements MenuLoadListener
{
  final DynamicMenuFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMxOA==");
  }

  MenuLoadCallback(DynamicMenuFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onMenusLoaded(ArrayList<DynamicMenuVo> menus)
  {
    owner.showMenus(menus);
  }
}
