/*
 * A key listener that returns false for every key, so no key event is consumed and the dialog
 * handles keys normally.
 */
package com.brinevik.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.edog.ELibrary;

final class DialogKeyListener implements DialogInterface.OnKeyListener {

	static{
		ELibrary.getLibrary().i1("MTE2NA==");
	}	
	
	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		return false;
	}

}
