package com.brinevik.android.view.viewflow;

import android.view.View;

/**
 * Shows which page of a ViewFlow is in sight (CircleFlowIndicator, RectFlowIndicator).
 */
public interface ViewFlowIndicator {

	void setViewFlow(ViewFlow view);

	/** The flow scrolled to h (its horizontal scroll), from oldh. */
	void onScrolled(int h, int v, int oldh, int oldv);

	/** The flow settled on the page view at position. */
	void onSwitched(View view, int position);
}
