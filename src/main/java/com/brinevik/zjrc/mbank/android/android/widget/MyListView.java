/*
 * A ListView with a pull-down header for refreshing and a footer for loading more, both inflated
 * and added in init. Touch events move a four-value state (release, pull, refreshing, done), and
 * updateHeaderState turns each change into header padding, arrow, spinner and text. Scroll events
 * record how far the list shows, so an idle stop at the footer clicks it. The owner must call
 * refreshComplete after onRefresh and finishLoadMore after each load; until one of them runs,
 * canLoadMore stays false and the footer never fires.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

public class MyListView extends ListView implements AbsListView.OnScrollListener {

	private String tag = getClass().getName();

	private ImageView arrowImage;
	private ProgressBar progressBar;
	private TextView headerText;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseAnimation;

	private OnRefreshListener refreshListener;

	private LinearLayout footerLayout;

	/**
	 * Natural height of the header, measured once in addHeader; both the hiding padding and the
	 * pull threshold use it.
	 */
	private int headerHeight;
	/**
	 * Y of the ACTION_DOWN that began a pull, or -1 when the gesture began with the list scrolled
	 * past its first row.
	 */
	private int startY;
	private int state;

	private LayoutInflater inflater;
	private boolean isRefreshing;
	private TextView footerText;

	/**
	 * Set to firstVisibleItem + visibleItemCount by onScroll; it equals totalItemCount when the
	 * last row, the footer, is on screen.
	 */
	private int lastVisibleItem;
	private boolean isLoading;

	private boolean canLoadMore;

	/**
	 * onScroll's count includes the header and footer rows, so totalItemCount - 1 is the footer's
	 * position.
	 */
	private int totalItemCount;

	/**
	 * Divides the finger's travel: with 1 the header follows the finger, with 2 it moves half as
	 * far; 0 would throw ArithmeticException on the first move.
	 */
	int refreshStatus = 1;

	private static final int RELEASE_TO_REFRESH = 0;
	private static final int PULL_TO_REFRESH = 1;
	private static final int REFRESHING = 2;
	private static final int DONE = 3;

	static {
		ELibrary.getLibrary().i1("MTU4MA==");
	}

	public MyListView(Context context) {
		super(context);
		init(context);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		inflater = LayoutInflater.from(context);
		View header = inflater.inflate(R.layout.mylist_header, null);
		arrowImage = (ImageView) header.findViewById(R.id.mylist_arrow);
		progressBar = (ProgressBar) header.findViewById(R.id.mylist_progress);
		headerText = (TextView) header.findViewById(R.id.mylist_header_text);
		// addHeader sets headerHeight, which updateHeaderState reads below, so it must run first.
		addHeader(header);
		footerLayout = (LinearLayout) inflater.inflate(R.layout.mylist_footer, null);
		footerText = (TextView) footerLayout.findViewById(R.id.mylist_footer_text);
		addFooterView(footerLayout);
		initAnimation();
		// Starting in DONE, updateHeaderState hides the header and shows the pull text.
		state = DONE;
		updateHeaderState();
		setOnScrollListener(this);
	}

	private void initAnimation() {
		// Turns the arrow half a turn about its center in 250 ms; fillAfter keeps the end angle,
		// so the arrow stays turned until reverseAnimation runs or clearAnimation is called.
		flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setDuration(250);
		flipAnimation.setFillAfter(true);
		reverseAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseAnimation.setDuration(250);
		reverseAnimation.setFillAfter(true);
	}

	/**
	 * Scrolled to the footer and stopped: the footer is clicked, as a tap on it would be, so the
	 * page's item listener loads the next page.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Example: first visible row 5 with 6 rows visible gives lastVisibleItem 11, and with 11
		// rows in all, 11 >= 11, so an idle stop loads. isLoading stops a second stop from
		// clicking again before finishLoadMore.
		if (scrollState == SCROLL_STATE_IDLE && canLoadMore && !isLoading && lastVisibleItem >= totalItemCount) {
			isLoading = true;
			footerText.setText(R.string.mylist_loading);
			performItemClick(footerLayout, totalItemCount - 1, getItemIdAtPosition(totalItemCount - 1));
		}
	}

	public int getFirstItemIndex() {
		return getFirstVisiblePosition();
	}

	public void setFirstItemIndex(int index) {
		setSelection(index);
	}

	/** The header starts hidden above the list, its own height up. */
	private void addHeader(View view) {
		// UNSPECIFIED lets the header take its natural height before any layout pass has run.
		view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		headerHeight = view.getMeasuredHeight();
		view.setPadding(0, -headerHeight, 0, 0);
		// false makes the header row not selectable.
		addHeaderView(view, null, false);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		this.lastVisibleItem = firstVisibleItem + visibleItemCount;
		this.totalItemCount = totalItemCount;
	}

	/** Pulling the first row down past the header's height and letting go refreshes. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Only a touch that starts with row 0, the header, in view can pull; -1 switches off
			// the ACTION_MOVE handling until the next ACTION_DOWN.
			startY = getFirstVisiblePosition() == 0 ? (int) event.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (startY >= 0 && state != REFRESHING) {
				// Example with headerHeight 80: a 50 px move gives PULL_TO_REFRESH and top padding
				// -30; a 120 px move gives RELEASE_TO_REFRESH and padding 40; moving back to the
				// start or above it gives DONE.
				int pulled = ((int) event.getY() - startY) / refreshStatus;
				int old = state;
				state = pulled >= headerHeight ? RELEASE_TO_REFRESH : pulled > 0 ? PULL_TO_REFRESH : DONE;
				if (state != DONE) {
					((View) headerText.getParent()).setPadding(0, pulled - headerHeight, 0, 0);
				}
				// The header is redrawn only on a state change, so the arrow animation is not
				// restarted on every move.
				if (old != state) {
					updateHeaderState();
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Only a release past the threshold refreshes; the header then stays fully shown until
			// refreshComplete.
			if (state == RELEASE_TO_REFRESH) {
				state = REFRESHING;
				updateHeaderState();
				if (refreshListener != null) {
					refreshListener.onRefresh();
				}
			} else if (state == PULL_TO_REFRESH) {
				state = DONE;
				updateHeaderState();
			}
			startY = -1;
			break;
		default:
			break;
		}
		// The event still reaches ListView's own handling, so the list scrolls and clicks as
		// usual.
		return super.onTouchEvent(event);
	}

	private void updateHeaderState() {
		// Padding is set on headerText's parent, so that parent must be the header root padded in
		// addHeader; otherwise pulling and hiding would move different views.
		View header = (View) headerText.getParent();
		switch (state) {
		case RELEASE_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerText.setText(R.string.mylist_release);
			arrowImage.startAnimation(flipAnimation);
			break;
		case PULL_TO_REFRESH:
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerText.setText(R.string.mylist_pull);
			arrowImage.startAnimation(reverseAnimation);
			break;
		case REFRESHING:
			isRefreshing = true;
			// Zero top padding shows the whole header while the refresh runs.
			header.setPadding(0, 0, 0, 0);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.GONE);
			progressBar.setVisibility(View.VISIBLE);
			headerText.setText(R.string.mylist_refreshing);
			break;
		default:
			isRefreshing = false;
			header.setPadding(0, -headerHeight, 0, 0);
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
			headerText.setText(R.string.mylist_pull);
			break;
		}
	}

	@Override
	public void setCacheColorHint(int color) {
		super.setCacheColorHint(color);
	}

	public void setAdapter(BaseAdapter adapter) {
		super.setAdapter(adapter);
	}

	public void setonRefreshListener(OnRefreshListener refreshListener) {
		this.refreshListener = refreshListener;
	}

	/** The page's rows arrived after a refresh: the header hides again. */
	public void refreshComplete() {
		state = DONE;
		updateHeaderState();
		canLoadMore = true;
	}

	/** A page of rows arrived: the footer offers the next one again. */
	public void finishLoadMore() {
		isLoading = false;
		canLoadMore = true;
		footerText.setText(R.string.mylist_more);
	}
}
