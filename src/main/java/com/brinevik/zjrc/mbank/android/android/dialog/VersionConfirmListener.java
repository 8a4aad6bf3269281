/*
 * Keeps the VersionCallback it is given; a click on the dialog button it is set on changes
 * nothing.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;

import com.edog.ELibrary;

class VersionConfirmListener implements DialogInterface.OnClickListener {
   final VersionCallback callback;

   static {
      ELibrary.getLibrary().i1("MTI4MQ==");
   }

   VersionConfirmListener(VersionCallback callback1) {
      this.callback = callback1;
   }

   public void onClick(DialogInterface dialogInterface, int i) {
   }
}
