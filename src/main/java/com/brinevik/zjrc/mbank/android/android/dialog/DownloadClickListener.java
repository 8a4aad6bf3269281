/*
 * Passes the download address it was built with to UpdateDialogActivity.startDownload when the
 * update dialog's positive button is clicked.
 */
package com.brinevik.zjrc.mbank.android.android.dialog;

import android.content.DialogInterface;

import com.edog.ELibrary;

class DownloadClickListener implements DialogInterface.OnClickListener {
   final UpdateDialogActivity activity;
   final String url;

   static {
      ELibrary.getLibrary().i1("MTI4Mw==");
   }

   DownloadClickListener(UpdateDialogActivity activity1, String s) {
      this.activity = activity1;
      this.url = s;
   }

   public void onClick(DialogInterface dialogInterface, int i) {
      activity.startDownload(url);
   }
}
