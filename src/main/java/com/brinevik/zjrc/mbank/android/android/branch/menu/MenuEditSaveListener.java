/*
 * Runs the editor's save, which replaces the stored favourites with the checked menus, reports
 * them and closes the page.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.view.View;

import com.edog.ELibrary;

class MenuEditSaveListener
  implements View.OnClickListener
{
  final DynamicMenuEditFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMyMQ==");
  }

  MenuEditSaveListener(DynamicMenuEditFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.save();
  }
}
