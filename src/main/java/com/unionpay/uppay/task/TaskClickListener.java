/*
 * Click listener bound to a send-verify-code task and a message dialog; a click only dismisses
 * that dialog and leaves the task untouched.
 */
package com.unionpay.uppay.task;

import android.view.View;

import com.edog.ELibrary;
import com.unionpay.uppay.widget.MessageDialog;

final class TaskClickListener implements View.OnClickListener {

	final SendVerifyCodeTask owner;
	final MessageDialog widget;

	static {
		ELibrary.getLibrary().i1("OTUx");
	}

	TaskClickListener(SendVerifyCodeTask task, MessageDialog dialog) {
		owner = task;
		widget = dialog;
	}

	@Override
	public final void onClick(View v) {
		widget.dismiss();
	}
}
