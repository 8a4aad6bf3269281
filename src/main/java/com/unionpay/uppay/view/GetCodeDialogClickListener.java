/*
 * Click listener that dismisses the MessageDialog it was built with, whichever view was clicked;
 * it does nothing else.
 */
package com.unionpay.uppay.view;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

final class GetCodeDialogClickListener implements View.OnClickListener {
	final GetCodeClickListener parent;
	final MessageDialog dialog;

	static {
		ELibrary.getLibrary().i1("OTc3");
	}

	GetCodeDialogClickListener(GetCodeClickListener parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		dialog.dismiss();
	}
}
