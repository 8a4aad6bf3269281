/*
 * Keeps the VersionCallback it is given and does nothing when clicked.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;

class VersionPromptListener implements DialogInterface.OnClickListener {
   final VersionCallback callback;

   VersionPromptListener(VersionCallback callback1) {
      this.callback = callback1;
   }

   public void onClick(DialogInterface dialogInterface, int i) {
   }
}
