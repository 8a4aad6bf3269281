/*
 * Forwards each possible result point that ZXing reports during decoding to the ViewfinderView
 * given at construction, through addPossibleResultPoint; it keeps no other state.
 */
package com.brinevik.common.zxing;

import com.edog.ELibrary;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public class ViewfinderResultPointCallback implements ResultPointCallback {
	static {
		// Runs once, when the class is first initialized, before any instance is built.
		ELibrary.getLibrary().i1("MTE0NA==");
	}

	private final ViewfinderView viewfinderView;

	public ViewfinderResultPointCallback(ViewfinderView viewfinderView) {
		this.viewfinderView = viewfinderView;
	}

	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		viewfinderView.addPossibleResultPoint(point);
	}
}
