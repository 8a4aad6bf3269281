/*
 * Closes the dialog when the button it is set on is clicked; UpdateDialogActivity uses it for the
 * notice's OK button and the update dialog's cancel button.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DismissClickListener implements DialogInterface.OnClickListener {
   final UpdateDialogActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI4NA==");
   }

   DismissClickListener(UpdateDialogActivity activity1) {
      this.activity = activity1;
   }

   public void onClick(DialogInterface dialogInterface, int i) {
      dialogInterface.dismiss();
   }
}
