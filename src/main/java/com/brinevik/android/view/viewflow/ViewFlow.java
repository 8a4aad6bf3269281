package com.brinevik.android.view.viewflow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Pages of an adapter's views side by side, one in sight (the home page's ad banner). Only what
 * the home page needs to be shown is here; the paging itself belongs to the home page's issue 6.
 */
public class ViewFlow extends AdapterView<Adapter> {

	private Adapter adapter;
	private int currentIndex;

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public View getSelectedView() {
		return currentIndex < getChildCount() ? getChildAt(currentIndex) : null;
	}

	@Override
	public void setSelection(int position) {
		currentIndex = position;
	}
}
