package com.brinevik.android.view.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Scroller;

/**
 * Pages of an adapter's views side by side, one in sight (the home page's ad banner): a drag or
 * a fling moves to the next or previous page, a tap clicks the page, and the auto flow timer
 * moves to the next page every interval, back to the first after the last. An indicator and a
 * switch listener hear of each move.
 */
public class ViewFlow extends AdapterView<Adapter> {

	/** Told when a page settles in sight. */
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private static final int SNAP_VELOCITY = 600;

	private Adapter adapter;
	private int currentIndex;
	/** The page a scroll is going to, -1 when none. */
	private int nextIndex = -1;
	private final Scroller scroller;
	private VelocityTracker velocityTracker;
	private final int touchSlop;
	private float lastX;
	private boolean dragging;
	private ViewFlowIndicator indicator;
	private ViewSwitchListener switchListener;
	private final DataSetObserver observer = new AdapterObserver(this);
	private final FlowHandler handler = new FlowHandler(this);
	private long flowInterval = 3000;
	boolean autoFlow;
	private OnTouchListener touchListener;

	public ViewFlow(Context context) {
		this(context, null);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		currentIndex = 0;
		resetViews();
	}

	/** Makes the page views again from the adapter, keeping the page in sight when it still exists. */
	void resetViews() {
		removeAllViewsInLayout();
		int count = getCount();
		for (int i = 0; i < count; i++) {
			View child = adapter.getView(i, null, this);
			addViewInLayout(child, -1, generateDefaultLayoutParams(), true);
		}
		if (currentIndex >= count) {
			currentIndex = 0;
		}
		requestLayout();
		setSelection(currentIndex);
	}

	@Override
	public int getCount() {
		return adapter == null ? 0 : adapter.getCount();
	}

	public int getSelectedItemPosition() {
		return currentIndex;
	}

	@Override
	public View getSelectedView() {
		return currentIndex < getChildCount() ? getChildAt(currentIndex) : null;
	}

	/** Shows page position at once. */
	@Override
	public void setSelection(int position) {
		if (getCount() == 0) {
			return;
		}
		scroller.forceFinished(true);
		nextIndex = -1;
		currentIndex = Math.max(0, Math.min(position, getCount() - 1));
		scrollTo(currentIndex * getWidth(), 0);
		switched();
	}

	public void setFlowIndicator(ViewFlowIndicator indicator) {
		this.indicator = indicator;
		indicator.setViewFlow(this);
	}

	public void setOnViewSwitchListener(ViewSwitchListener listener) {
		this.switchListener = listener;
	}

	public void setTimeSpan(long interval) {
		this.flowInterval = interval;
	}

	/** Moves to the next page every interval until stopAutoFlowTimer. */
	public void startAutoFlowTimer() {
		autoFlow = true;
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, flowInterval);
	}

	public void stopAutoFlowTimer() {
		autoFlow = false;
		handler.removeMessages(0);
	}

	/** One step of the auto flow: the next page, or the first after the last. */
	void flowOn() {
		if (getCount() > 1) {
			snapToScreen((currentIndex + 1) % getCount());
		}
		handler.sendEmptyMessageDelayed(0, flowInterval);
	}

	/** Scrolls to page index. */
	public void snapToScreen(int index) {
		index = Math.max(0, Math.min(index, getCount() - 1));
		nextIndex = index;
		int delta = index * getWidth() - getScrollX();
		scroller.startScroll(getScrollX(), 0, delta, 0, Math.abs(delta) * 2);
		invalidate();
	}

	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidate();
		} else if (nextIndex != -1) {
			currentIndex = nextIndex;
			nextIndex = -1;
			switched();
		}
	}

	private void switched() {
		if (indicator != null) {
			indicator.onSwitched(getSelectedView(), currentIndex);
		}
		if (switchListener != null) {
			switchListener.onSwitched(getSelectedView(), currentIndex);
		}
	}

	@Override
	protected void onScrollChanged(int h, int v, int oldh, int oldv) {
		super.onScrollChanged(h, v, oldh, oldv);
		if (indicator != null) {
			indicator.onScrolled(h, v, oldh, oldv);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
		int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(width, height);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.layout(i * (right - left), 0, (i + 1) * (right - left), child.getMeasuredHeight());
		}
	}

	/** The listener hears every touch of the banner, also those that a clickable page takes. */
	@Override
	public void setOnTouchListener(OnTouchListener listener) {
		touchListener = listener;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return touchListener != null && touchListener.onTouch(this, ev) || super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			lastX = ev.getX();
			dragging = !scroller.isFinished();
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - lastX) > touchSlop) {
			dragging = true;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// a touch that stops a running scroll snaps when it lifts, as a drag does
			dragging = !scroller.isFinished();
			scroller.forceFinished(true);
			lastX = ev.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(ev.getX() - lastX) <= touchSlop) {
				break;
			}
			dragging = true;
			int max = (getCount() - 1) * getWidth();
			int x = (int) Math.max(0, Math.min(max, getScrollX() + lastX - ev.getX()));
			lastX = ev.getX();
			scrollTo(x, 0);
			break;
		case MotionEvent.ACTION_UP:
			if (dragging) {
				velocityTracker.computeCurrentVelocity(1000);
				float velocity = velocityTracker.getXVelocity();
				if (velocity > SNAP_VELOCITY && currentIndex > 0) {
					snapToScreen(currentIndex - 1);
				} else if (velocity < -SNAP_VELOCITY && currentIndex < getCount() - 1) {
					snapToScreen(currentIndex + 1);
				} else {
					snapToScreen((getScrollX() + getWidth() / 2) / Math.max(1, getWidth()));
				}
			} else if (getSelectedView() != null) {
				performItemClick(getSelectedView(), currentIndex, adapter.getItemId(currentIndex));
			}
			// fall through: the gesture ends
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			velocityTracker.recycle();
			velocityTracker = null;
			break;
		}
		return true;
	}

	@Override
	protected void onDetachedFromWindow() {
		handler.removeMessages(0);
		super.onDetachedFromWindow();
	}
}
