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
    * Returning false passes the key event on, so the dialog's own key handling still applies.
    */
   public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
      return false;
   }
}
