/*
 * A TextView subclass that overrides onLayout and onDraw with empty bodies, so TextView's own
 * drawing does not run from onDraw. Its helper methods draw nothing and report false.
 */
package com.brinevik.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import com.edog.ELibrary;

/**
 * 使TextView两边对齐
 */
public class JustifyTextView extends TextView {
	static {
		ELibrary.getLibrary().i1("MTAzOQ==");
	}

	private int lineSpacing;
	private int lineWidth;

	public JustifyTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
	}

	private void drawJustifiedLine(Canvas canvas, int y, String line, float remain) {
	}

	private boolean needsJustify(int i, String text) {
		return false;
	}

	private boolean isJustifiable(String text) {
		return false;
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}
}
