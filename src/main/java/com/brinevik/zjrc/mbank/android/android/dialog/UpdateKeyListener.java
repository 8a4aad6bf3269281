package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

class UpdateKeyListener implements DialogInterface.OnKeyListener {
   final UpdateDialogActivity activity;

   static {
      ELibrary.getLibrary().i1("MTI3OA==");
   }

   UpdateKeyListener(UpdateDialogActivity activity1) {
      this.activity = activity1;
   }

   /**
    * Returning false leaves the key event unconsumed, so the dialog's default key handling still
    * runs.
    */
   public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
      return false;
   }
}
