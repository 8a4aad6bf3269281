package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.content.res.Resources;
import android.widget.FrameLayout;

import com.edog.ELibrary;

/**
 * Abstract only so it cannot be instantiated; every member is a static helper the configurator
 * uses for sizes and layout params.
 */
public abstract class LayoutHelper {
  
	static {
		ELibrary.getLibrary().i1("MTYxOA==");
	}
  public static final int dpToPixels(float dp, Resources res) {
    return 0;
  }

  public static final FrameLayout.LayoutParams createMatchParams() {
    return null;
  }

  public static final FrameLayout.LayoutParams createWrapParams() {
    return null;
  }

  public static final FrameLayout.LayoutParams createSizedParams(int x, int y) {
    return null;
  }
}
