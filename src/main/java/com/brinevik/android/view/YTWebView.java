/*
 * A WebView that watches for the soft keyboard by how far its measured height falls below the
 * largest height seen so far. When that gap changes, the listener hears onShown with the gap or
 * onHidden.
 */
package com.brinevik.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.edog.ELibrary;

public class YTWebView extends WebView {
	static {
		ELibrary.getLibrary().i1("MTA0MA==");
	}

	private int offset = 0;
	private int baseHeight = 0;
	private SoftKeyboardListener softKeyboardListener;

	public YTWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.baseHeight = this.getHeight();
	}

	public YTWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.baseHeight = this.getHeight();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// baseHeight only grows, so it settles at the full height with no keyboard.
		if (height > baseHeight) {
			baseHeight = height;
		}
		// Example: base 1200 and measured 700 give 500, which calls onShown(500); measuring 1200
		// again gives 0 and onHidden.
		int shrunk = baseHeight - height;
		// The listener fires only on a change, and offset is tracked even when no listener is set.
		if (shrunk != offset) {
			offset = shrunk;
			if (softKeyboardListener != null) {
				if (offset > 0) {
					softKeyboardListener.onShown(offset);
				} else {
					softKeyboardListener.onHidden();
				}
			}
		}
	}

	public final void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
		this.softKeyboardListener = listener;
	}
}
