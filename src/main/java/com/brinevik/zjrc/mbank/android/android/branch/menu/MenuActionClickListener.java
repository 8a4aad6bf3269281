/*
 * Opens the favourites editor from the menu list's right button. It goes through the list
 * fragment's openPage, so the editor gets its reload listener.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.os.Bundle;
import android.view.View;

import com.edog.ELibrary;

class MenuActionClickListener
  implements View.OnClickListener
{
  final DynamicMenuFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMxNw==");
  }

  MenuActionClickListener(DynamicMenuFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.openPage(DynamicMenuEditFragment.class, new Bundle());
  }
}
