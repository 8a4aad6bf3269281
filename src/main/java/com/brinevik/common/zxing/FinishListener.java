/*
 * Finishes the activity it was given when a dialog reports either a button click or a cancel. Both
 * callbacks route to one private method, and which button was pressed is ignored.
 */
package com.brinevik.common.zxing;

import android.app.Activity;
import android.content.DialogInterface;

import com.edog.ELibrary;

public final class FinishListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener {
	static {
		ELibrary.getLibrary().i1("MTEzOQ==");
	}

	private final Activity activity;

	public FinishListener(Activity activityToFinish) {
		activity = activityToFinish;
	}

	@Override
	public void onCancel(DialogInterface dialogInterface) {
		run();
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		run();
	}

	private void run() {
		activity.finish();
	}

}
