/*
 * Click listener that ignores which view was clicked and finishes the ShowBarcodeActivity passed
 * to its constructor.
 */
package com.brinevik.common.zxing;

import android.view.View;

import com.edog.ELibrary;

class ShowBarcodeClickListener implements View.OnClickListener {
	static {
		// Runs once, when the class is first initialized, before any instance is built.
		ELibrary.getLibrary().i1("MTE0Mw==");
	}

	final ShowBarcodeActivity showBarcodeActivity;

	ShowBarcodeClickListener(ShowBarcodeActivity showBarcodeActivity) {
		this.showBarcodeActivity = showBarcodeActivity;
	}

	@Override
	public void onClick(View v) {
		showBarcodeActivity.finish();
	}
}
