package com.brinevik.zjrc.mbank.android.android.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;

 /**
  * Guide screen that handles its own clicks. Its page change listener is built with this activity
  * as its owner.
  */
 public class WelcomeGuideActivity extends YTBaseActivity implements
		View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MTE5OQ==");
	}
	
	/**
	 * Four image resource ids. The array order is the order the ids are held in.
	 */
	private final int[] guideImages = { 2130838016, 2130838018,
			2130838019, 2130838017 };

	private ViewPager pager;
	private ImageView[] dotViews;
	private Button startButton;

	private WelcomeGuidePagerAdapter pagerAdapter;

	private int currentIndex;

	@Override
	protected int getLayoutId() {
	
		return 0;
	}

	@Override
	protected void initViews() {
	
	}

	@Override
	protected void initData() {
	
	}
	
	
	private void enterApp() {
	
	}

	@Override
	protected void initListeners() {
	
	}

	private void updateDots(int i) {
	
	}

	private void goToPage(int i) {
			
	}
	
	
	@Override
	public void onClick(View v) {
			
	}
	

	/**
	 * Field initializers run at construction, so this listener exists before any lifecycle method
	 * could attach it.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new WelcomeGuidePageListener(this);

	
	
}
