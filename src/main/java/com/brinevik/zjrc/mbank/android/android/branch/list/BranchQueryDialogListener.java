/*
 * Handles the retry dialog that BranchQueryItemSelectedListener shows: the positive button locates
 * the device again through the activity the item listener holds.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.content.DialogInterface;

import com.edog.ELibrary;

class BranchQueryDialogListener implements DialogInterface.OnClickListener {
   final BranchQueryItemSelectedListener itemListener;

   static {
      ELibrary.getLibrary().i1("MTI5OQ==");
   }

   BranchQueryDialogListener(BranchQueryItemSelectedListener branchQueryItemSelectedListener) {
      this.itemListener = branchQueryItemSelectedListener;
   }

   public void onClick(DialogInterface dialogInterface, int i) {
      // Any other button only closes the dialog.
      if (i == DialogInterface.BUTTON_POSITIVE) {
         itemListener.activity.locate();
      }
   }
}
