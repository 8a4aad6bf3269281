package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * The layer above the menu: it holds the activity's content and slides it aside to show the menu
 * behind. Position 0 shows the menu (the content scrolled right by the menu's width), position 1
 * the content.
 */
public class CustomViewAbove extends ViewGroup {

	/**
	 * Told by CustomViewAbove where it goes: position 0 shows the menu behind, 1 the content.
	 */
	interface OnPageChangeListener {

		/** While scrolling: the position settled last, how far (0..1) and how many pixels it has moved. */
		void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

		/** A new position was chosen. */
		void onPageSelected(int position);
	}

	/**
	 * An OnPageChangeListener that does nothing, for listeners that want only one of its calls.
	 */
	static class SimpleOnPageChangeListener implements OnPageChangeListener {

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
		}
	}

	private View content;
	private View behind;
	private int currentItem = 1;
	private int behindWidth;
	private int touchMode = SlidingMenu.TOUCHMODE_MARGIN;
	private final int touchSlop;
	private final int margin;
	private final Scroller scroller;
	private final OnPageChangeListener internalListener = new InternalPageChangeListener(this);
	private OnPageChangeListener listener;
	private float downX;
	private boolean tracking;

	public CustomViewAbove(Context context) {
		super(context);
		scroller = new Scroller(context, new ScrollInterpolator());
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		margin = (int) (48 * context.getResources().getDisplayMetrics().density);
	}

	void setContent(View view) {
		if (content != null) {
			removeView(content);
		}
		content = view;
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	View getContent() {
		return content;
	}

	void setBehind(View view) {
		behind = view;
		setBehindShown(currentItem == 0);
	}

	/** The menu behind is shown only while it is open, so its views take no taps under the content. */
	void setBehindShown(boolean shown) {
		if (behind != null) {
			behind.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
		}
	}

	void setBehindWidth(int width) {
		behindWidth = width;
		if (scroller.isFinished()) {
			scrollTo(currentItem == 0 ? -behindWidth : 0, 0);
		}
	}

	void setTouchMode(int mode) {
		touchMode = mode;
	}

	int getTouchMode() {
		return touchMode;
	}

	void setOnPageChangeListener(OnPageChangeListener l) {
		listener = l;
	}

	int getCurrentItem() {
		return currentItem;
	}

	void setCurrentItem(int item, boolean smooth) {
		item = item <= 0 ? 0 : 1;
		boolean changed = item != currentItem;
		currentItem = item;
		int x = item == 0 ? -behindWidth : 0;
		if (smooth && getWidth() > 0) {
			scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
			postInvalidate();
		} else {
			scroller.abortAnimation();
			scrollTo(x, 0);
		}
		if (changed) {
			internalListener.onPageSelected(item);
			if (listener != null) {
				listener.onPageSelected(item);
			}
		}
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), 0);
			if (listener != null && behindWidth > 0) {
				int moved = behindWidth + scroller.getCurrX();
				listener.onPageScrolled(0, (float) moved / behindWidth, moved);
			}
			postInvalidate();
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (content != null) {
			content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (content != null) {
			content.layout(0, 0, r - l, b - t);
		}
	}

	/**
	 * A drag starts at the left margin (TOUCHMODE_MARGIN) or anywhere (TOUCHMODE_FULLSCREEN) while
	 * the content is shown; while the menu is open, any touch on the content closes it.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			if (currentItem == 0) {
				tracking = downX >= behindWidth;
				return tracking;
			}
			tracking = touchMode == SlidingMenu.TOUCHMODE_FULLSCREEN
					|| (touchMode == SlidingMenu.TOUCHMODE_MARGIN && downX <= margin);
			return false;
		case MotionEvent.ACTION_MOVE:
			return tracking && ev.getX() - downX > touchSlop;
		default:
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!tracking) {
			return false;
		}
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			tracking = false;
			float dx = ev.getX() - downX;
			if (currentItem == 0) {
				setCurrentItem(1, true);
			} else if (dx > touchSlop) {
				setCurrentItem(0, true);
			}
		} else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
			tracking = false;
		}
		return true;
	}
}
