/*
 * Receives CountdownThread's messages on this handler's thread. A what 0 message sets the progress
 * text from mg.obj and shows the dialog if it is hidden. A what 1 message dismisses the dialog and
 * calls the page function named in mg.obj. Other codes are ignored.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.os.Handler;
import android.os.Message;

import com.edog.ELibrary;

class TimerHandler extends Handler {

	final MsgClientJsImpl owner;

	static {
		ELibrary.getLibrary().i1("MTU0NQ==");
	}

	TimerHandler(MsgClientJsImpl msgClientJsImpl) {
		super();
		owner = msgClientJsImpl;
	}

	@Override
	public void handleMessage(Message mg) {
		if (mg.what == 0) {
		    owner.progressDialog.setTextContent((String) mg.obj);
		    // The check keeps every tick from calling show again while the dialog is already up.
		    if (!owner.progressDialog.isShowing()) {
		        owner.progressDialog.show();
		    }
		} else if (mg.what == 1) {
		    owner.progressDialog.dismiss();
		    owner.webView.loadUrl("javascript:" + mg.obj + "()");
		}
	}
}
