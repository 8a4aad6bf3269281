/*
 * Shows a guide of four full-screen images in a ViewPager with a row of dots. initViews collects
 * the dots from the layout, initData builds one ImageView per image and selects the first dot, and
 * initListeners connects page changes, dot taps and the start button. currentIndex follows the
 * shown page through updateDots. The start button opens MainActivity and finishes the guide.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.zjrc.mbank.android.R;

import java.util.ArrayList;
import java.util.List;

 public class WelcomeGuideActivity extends YTBaseActivity implements
		View.OnClickListener {

	static {
		ELibrary.getLibrary().i1("MTE5OQ==");
	}
	
	/**
	 * Page order follows this array, and its length bounds goToPage.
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
	
		return R.layout.activity_welcome_guide;
	}

	@Override
	protected void initViews() {
		pager = (ViewPager) findViewById(R.id.guide_pager);
		startButton = (Button) findViewById(R.id.guide_start);
		ViewGroup dots = (ViewGroup) findViewById(R.id.guide_dots);
		// One entry per child of the dots container; each is tagged with its position.
		dotViews = new ImageView[dots.getChildCount()];
		for (int i = 0; i < dotViews.length; i++) {
			dotViews[i] = (ImageView) dots.getChildAt(i);
			dotViews[i].setTag(i);
		}
	}

	@Override
	protected void initData() {
		List<View> pages = new ArrayList<View>();
		for (int image : guideImages) {
			ImageView page = new ImageView(this);
			// FIT_XY stretches each image to the page size, ignoring its aspect ratio.
			page.setScaleType(ImageView.ScaleType.FIT_XY);
			page.setImageResource(image);
			pages.add(page);
		}
		pagerAdapter = new WelcomeGuidePagerAdapter(this, pages);
		pager.setAdapter(pagerAdapter);
		// The pager opens on page 0.
		updateDots(0);
	}
	
	
	private void enterApp() {
		startActivity(new Intent(this, MainActivity.class));
		// Finishing removes the guide from the back stack, so back from MainActivity does not
		// return to it.
		finish();
	}

	@Override
	protected void initListeners() {
		pager.setOnPageChangeListener(pageChangeListener);
		startButton.setOnClickListener(this);
		WelcomeGuideClickListener dotListener = new WelcomeGuideClickListener(this);
		for (ImageView dot : dotViews) {
			dot.setOnClickListener(dotListener);
		}
	}

	/** Marks the dot of page i. */
	void updateDots(int i) {
		// With fewer dots than pages, the later pages leave every dot unselected.
		currentIndex = i;
		for (int j = 0; j < dotViews.length; j++) {
			dotViews[j].setSelected(j == i);
		}
	}

	void goToPage(int i) {
		// Ignores positions outside 0..3 and the page already shown; for example, goToPage(4) does
		// nothing.
		if (i >= 0 && i < guideImages.length && i != currentIndex) {
			pager.setCurrentItem(i);
			updateDots(i);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if (v == startButton) {
			enterApp();
		}
	}
	

	/**
	 * A field initializer, so the listener exists before initListeners reads it.
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new WelcomeGuidePageListener(this);

	
	
}
