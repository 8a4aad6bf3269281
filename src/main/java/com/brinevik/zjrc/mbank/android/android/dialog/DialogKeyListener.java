/*
 * Closes the notice dialog of UpdateDialogActivity when Back is pressed.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class DialogKeyListener implements DialogInterface.OnKeyListener {
   final UpdateDialogActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI4Mg==");
   }

   DialogKeyListener(UpdateDialogActivity activity1) {
      this.activity = activity1;
   }

   /**
    * Back closes the dialog.
    */
   public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
      // Acting only on ACTION_UP dismisses once per press; returning true consumes the key, and
      // any other key returns false and is handled as usual.
      if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
         dialogInterface.dismiss();
         return true;
      }
      return false;
   }
}
