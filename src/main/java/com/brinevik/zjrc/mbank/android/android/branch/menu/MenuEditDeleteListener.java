/*
 * Runs the editor's delete: checked menus stop being favourites, and the page reloads in place and
 * stays open.
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.view.View;

import com.edog.ELibrary;

class MenuEditDeleteListener
  implements View.OnClickListener
{
  final DynamicMenuEditFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMyMw==");
  }

  MenuEditDeleteListener(DynamicMenuEditFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onClick(View view)
  {
    owner.delete();
  }
}
