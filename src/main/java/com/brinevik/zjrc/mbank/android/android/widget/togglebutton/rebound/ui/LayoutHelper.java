/*
 * Static helpers that turn density-independent sizes into pixels and build FrameLayout layout
 * params; the configurator view sizes its panel, rows, labels and thumb with them.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.edog.ELibrary;

public abstract class LayoutHelper {
  
	static {
		ELibrary.getLibrary().i1("MTYxOA==");
	}
  public static final int dpToPixels(float dp, Resources res) {
    // applyDimension multiplies dp by the display density and the int cast truncates, so 5 dp at
    // density 1.5 gives 7 (7.5 cut down).
    return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
  }

  public static final FrameLayout.LayoutParams createMatchParams() {
    return createSizedParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }

  public static final FrameLayout.LayoutParams createWrapParams() {
    return createSizedParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * x is the width and y the height, each a pixel size or a MATCH_PARENT or WRAP_CONTENT constant.
   */
  public static final FrameLayout.LayoutParams createSizedParams(int x, int y) {
    return new FrameLayout.LayoutParams(x, y);
  }
}
