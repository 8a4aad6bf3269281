/*
 * GridView that lays out all its rows at full height, so an enclosing scrolling view does the
 * scrolling.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import com.edog.ELibrary;

/**
 * 无滚动功能的GridView
 */
public class NoScrollGridView extends GridView {
	static {
		ELibrary.getLibrary().i1("MTU0OA==");
	}

	public NoScrollGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public NoScrollGridView(Context context) {
		super(context);
	}
	/**
	 * Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits in a MeasureSpec.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// As tall as all its rows, inside a list that scrolls.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
