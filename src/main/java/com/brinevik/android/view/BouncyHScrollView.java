/*
 * A HorizontalScrollView whose overScrollBy returns false without calling the View implementation.
 * The scroll and over-scroll that call would compute are therefore not applied from it.
 */
package com.brinevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

import com.edog.ELibrary;

public class BouncyHScrollView extends HorizontalScrollView {
	static {
		ELibrary.getLibrary().i1("MTAzOA==");
	}

	private Context context;
	private int bounceOffset;

	public BouncyHScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.init();
	}

	public BouncyHScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.init();
	}

	private void init() {
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
			int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		// Returning false tells the caller the scroll was not clamped.
		return false;
	}
}
