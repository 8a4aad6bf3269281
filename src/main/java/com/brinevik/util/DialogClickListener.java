/*
 * A button listener that does nothing; an AlertDialog button using it still dismisses the dialog.
 */
package com.brinevik.util;

import android.content.DialogInterface;

import com.edog.ELibrary;

final class DialogClickListener implements DialogInterface.OnClickListener {

static{
	ELibrary.getLibrary().i1("MTE2NQ==");
}
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}

}
