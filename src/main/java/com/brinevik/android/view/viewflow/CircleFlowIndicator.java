/*
 * Draws a row of circles under a ViewFlow, one per page, with one active circle that follows
 * either the current page or the live scroll position. The flow reports to it through setViewFlow,
 * onScrolled and onSwitched. Each report through setViewFlow or onScrolled restarts a
 * CircleTimerTask, and onScrolled also makes the view visible again. After fadeOutTime
 * milliseconds the task calls startFade, and the end of the fade hides the view. In the XML
 * constructor the stroke-width attribute also sets the radius and the spacing, and fullWidth is
 * the distance between neighbouring circle centres.
 */
package com.brinevik.android.view.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.edog.ELibrary;
import com.brinevik.res.StyleableRes;

public class CircleFlowIndicator extends View implements
		ViewFlowIndicator, Animation.AnimationListener {

	/**
	 * These defaults hold only for the one-argument constructor. The XML constructor replaces all
	 * three with the stroke-width attribute.
	 */
	private float radius = 4;
	private float strokeWidth = radius;
	private float spacing = radius;
	/**
	 * The XML constructor sets this to the size attribute plus twice the spacing, for example 4 +
	 * 2 * 4 = 12.
	 */
	private float fullWidth = 4;

	private ViewFlow viewFlow;
	/**
	 * Milliseconds after the last scroll until the indicator fades out, 0 for never.
	 * Package-private because CircleTimerTask reads it as its tick limit.
	 */
	int fadeOutTime = 0;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int currentPage = 0;
	private int pageCount = 0;
	private int strokeColor = 0;

	private CircleTimerTask timerTask;
	/**
	 * Given to each fade animation. It starts out as this view, so the end of the fade hides it
	 * unless a caller assigns another listener.
	 */
	public Animation.AnimationListener animationListener = this;

	private Animation fadeAnimation;

	private boolean centered = false;
	/** The active circle jumps to the page in sight instead of following the scroll. */
	private boolean snap = false;

	static {
		ELibrary.getLibrary().i1("MTEwNw==");
	}

	public CircleFlowIndicator(Context context) {
		super(context);
		// -1 is opaque white as an int, so both kinds of circle are white: the active one filled
		// and the others outlined.
		applyStyle(-1, -1, 1, 0);
	}

	public CircleFlowIndicator(Context context, AttributeSet attr) {
		super(context, attr);
		TypedArray typedArray = context.obtainStyledAttributes(attr,
				StyleableRes.CircleFlowIndicator);
		// Attributes are read by their position in StyleableRes.CircleFlowIndicator, so these
		// indices must follow that array's order.
		int activeType = typedArray.getInt(6, 1);
		int activeColor = typedArray.getColor(0, 0xFFFFFFFF);
		int inactiveType = typedArray.getInt(5, 0);
		int inactiveColor = typedArray.getColor(1, 0x44FFFFFF);
		strokeWidth = typedArray.getDimension(2, 4f);
		spacing = strokeWidth;
		radius = strokeWidth;
		fullWidth = typedArray.getDimension(7, 4f);
		fullWidth += spacing * 2;
		fadeOutTime = typedArray.getInt(4, 0);
		centered = typedArray.getBoolean(3, false);
		// Snap defaults to true here, while the field and the one-argument constructor leave it
		// false.
		snap = typedArray.getBoolean(9, true);
		// A TypedArray must be recycled after its last read.
		typedArray.recycle();

		applyStyle(activeColor, inactiveColor, activeType, inactiveType);
	}

	/** The width: one circle separation a page, unless the layout fixes it. */
	private int measureSize(int measureSpec) {
		// With no flow attached, one page is assumed, so the view still asks for the width of one
		// circle.
		int count = viewFlow == null ? 1 : viewFlow.getCount();
		// Example: 5 pages with a separation of 12 and no padding want 5 * 12 + 1 = 61 pixels.
		int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * fullWidth + 1);
		// resolveSize gives the spec's size when it is exact, the smaller of the two under an
		// at-most spec, and otherwise the wanted size.
		return resolveSize(wanted, measureSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	private int measureHeight(int measureSpec) {
		// One diameter plus one stroke width: with radius and stroke both 4, this asks for 2 * 4 +
		// 4 + 1 = 13 pixels before padding.
		int wanted = (int) (2 * radius + strokeWidth + getPaddingTop() + getPaddingBottom() + 1);
		return resolveSize(wanted, measureSpec);
	}

	/** The colour of the inactive circles. */
	public void setStrokeColor(int strokeColor) {
		strokePaint.setColor(strokeColor);
		invalidate();
	}

	/** The colour of the active circle. */
	public void setFillColor(int fillColor) {
		fillPaint.setColor(fillColor);
		invalidate();
	}

	/** Types: 0 stroke, 1 fill. */
	private void applyStyle(int activeColor, int inactiveColor, int activeType,
			int inactiveType) {
		fillPaint.setStyle(activeType == 0 ? Paint.Style.STROKE : Paint.Style.FILL);
		fillPaint.setColor(activeColor);
		strokePaint.setStyle(inactiveType == 1 ? Paint.Style.FILL : Paint.Style.STROKE);
		strokePaint.setColor(inactiveColor);
		// Both paints draw 1-pixel lines whatever the stroke-width attribute says; that attribute
		// only sets sizes and spacing.
		strokePaint.setStrokeWidth(1);
		fillPaint.setStrokeWidth(1);
	}

	void startFade() {
		fadeAnimation = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);
		fadeAnimation.setAnimationListener(animationListener);
		startAnimation(fadeAnimation);
	}

	/** Shows the indicator again and starts (or restarts) the time until it fades. */
	private void resetTimer() {
		// A fade-out time of 0 or less means the indicator never fades, so no timer is created.
		if (fadeOutTime <= 0) {
			return;
		}
		// An AsyncTask can run only once, so a finished one is replaced. One still running just
		// has its count reset, which keeps this indicator to one timer at a time.
		if (timerTask == null || timerTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
			timerTask = new CircleTimerTask(this);
			timerTask.execute();
		} else {
			timerTask.reset();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow == null ? 0 : viewFlow.getCount();
		// Centre of the first circle, half a separation in from the left padding.
		float left = getPaddingLeft() + fullWidth / 2;
		if (centered) {
			// Shifts the row by half the unused width: a 100-pixel view holding 60 pixels of
			// circles moves it 20 to the right.
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - count * fullWidth) / 2;
		}
		// The vertical centre sits one radius plus half the stroke width below the top padding.
		float top = getPaddingTop() + radius + strokeWidth / 2;
		for (int i = 0; i < count; i++) {
			// Inactive circles are drawn first so that the active circle is painted over its slot.
			canvas.drawCircle(left + i * fullWidth, top, radius, strokePaint);
		}
		if (count > 0) {
			// With snap on, or before the flow has a width, the active circle sits at the current
			// page; the width check also avoids dividing by zero. Otherwise it moves in proportion
			// to the scroll: scrollX 540 in a 1080-wide flow puts it half a separation along.
			float offset = snap || viewFlow.getWidth() == 0 ? currentPage * fullWidth
					: viewFlow.getScrollX() * fullWidth / viewFlow.getWidth();
			canvas.drawCircle(left + offset, top, radius, fillPaint);
		}
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		// The timer starts before the flow is stored, so with a fade-out time set the indicator
		// fades even if the user never scrolls.
		resetTimer();
		viewFlow = view;
		// The page count sets the wanted width, so a new flow needs a fresh measure.
		requestLayout();
		invalidate();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// A hidden indicator comes back on the next scroll, which makes it visible again.
		setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
		setVisibility(View.VISIBLE);
		resetTimer();
		invalidate();
	}

	@Override
	public void onSwitched(View view, int position) {
		// The stored page is drawn only when snap is on or while the flow has no width.
		currentPage = position;
		requestLayout();
		invalidate();
	}
}
