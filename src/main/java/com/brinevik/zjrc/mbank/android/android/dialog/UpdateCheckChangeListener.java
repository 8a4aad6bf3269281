/*
 * Saves the check box's state as UPDATE_NO_REMIND in the preferences UpdateDialogActivity opened,
 * and initData reads that value on the next opening.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.widget.CompoundButton;

import com.edog.ELibrary;

class UpdateCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
   final UpdateDialogActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI3OQ==");
   }

   UpdateCheckChangeListener(UpdateDialogActivity activity1) {
      this.activity = activity1;
   }

   public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
      // Checked: the page no longer checks by itself when it opens.
      activity.prefs.edit().putBoolean("UPDATE_NO_REMIND", flag).commit();
   }
}
