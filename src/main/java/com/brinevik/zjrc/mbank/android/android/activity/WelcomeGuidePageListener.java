package com.brinevik.zjrc.mbank.android.android.activity;

import android.support.v4.view.ViewPager;

/**
 * Marks the dot of the guide page that the user swiped to.
 */
class WelcomeGuidePageListener implements ViewPager.OnPageChangeListener {

	final WelcomeGuideActivity activity;

	WelcomeGuidePageListener(WelcomeGuideActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.updateDots(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
