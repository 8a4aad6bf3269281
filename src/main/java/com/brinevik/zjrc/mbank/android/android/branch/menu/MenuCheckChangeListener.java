/*
 * Connects the editor's select-all box to checkAll, so toggling the box sets every row alike. It
 * also fires on changes made in code, such as delete's setChecked(false).
 */
package com.brinevik.zjrc.mbank.android.android.branch.menu;

import android.widget.CompoundButton;

import com.edog.ELibrary;

class MenuCheckChangeListener
  implements CompoundButton.OnCheckedChangeListener
{
  final DynamicMenuEditFragment owner;

  static
  {
    ELibrary.getLibrary().i1("MTMyMA==");
  }

  MenuCheckChangeListener(DynamicMenuEditFragment fragment)
  {
    this.owner = fragment;
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
  {
    owner.checkAll(isChecked);
  }
}
