/*
 * Draws a row of rounded bars under a ViewFlow, one per page, with an active bar that slides along
 * with the flow's scroll. It reads the same styleable as the circle indicator, with index 7 as the
 * bar length and index 8 as the corner radius. It fades and reappears the same way: each report
 * through setViewFlow or onScrolled restarts a RectTimerTask, and onScrolled also makes the view
 * visible again. After fadeOutTime milliseconds the task calls startFade, and the end of the fade
 * hides the view. Each bar is rectWidth long and strokeWidth thick, with a gap of strokeWidth
 * between bars.
 */
package com.brinevik.android.view.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.edog.ELibrary;
import com.brinevik.res.StyleableRes;

public class RectFlowIndicator extends View implements
		ViewFlowIndicator, Animation.AnimationListener {

	private float strokeWidth = 4;
	/**
	 * The default bar is three stroke widths long, 12 with the default stroke of 4. The XML
	 * constructor uses the same rule when index 7 is unset.
	 */
	private float rectWidth = strokeWidth * 2 + strokeWidth;
	/**
	 * Corner radius in pixels, used for both axes.
	 */
	private float cornerRadius = 0.5f;

	private ViewFlow viewFlow;
	/**
	 * Milliseconds after the last scroll until the indicator fades out, 0 for never.
	 * Package-private because RectTimerTask reads it as its tick limit.
	 */
	int fadeOutTime = 0;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int currentPage = 0;
	private int pageCount = 0;

	private RectTimerTask timerTask;
	public Animation.AnimationListener animationListener = this;

	private Animation fadeAnimation;

	private boolean centered = false;

	static {
		ELibrary.getLibrary().i1("MTEwOA==");
	}

	public RectFlowIndicator(Context context, AttributeSet attr) {
		super(context, attr);

		TypedArray typedArray = context.obtainStyledAttributes(attr,
				StyleableRes.CircleFlowIndicator);
		int activeType = typedArray.getInt(6, 1);
		int activeColor = typedArray.getColor(0, 0xFFFFFFFF);
		int inactiveType = typedArray.getInt(5, 0);
		int inactiveColor = typedArray.getColor(1, 0x44FFFFFF);
		strokeWidth = typedArray.getDimension(2, 4f);
		rectWidth = typedArray.getDimension(7, strokeWidth * 2 + strokeWidth);
		cornerRadius = typedArray.getDimension(8, 0.5f);
		fadeOutTime = typedArray.getInt(4, 0);
		centered = typedArray.getBoolean(3, false);
		typedArray.recycle();

		// No line width is set on either paint, so outlined bars are drawn with the paint's
		// default stroke width.
		applyStyle(activeColor, inactiveColor, activeType, inactiveType);
	}

	/** The width: one rectangle and a gap of one stroke width a page, unless the layout fixes it. */
	private int measureSize(int measureSpec) {
		// With no flow attached, one page is assumed, so the view still asks for the width of one
		// bar.
		int count = viewFlow == null ? 1 : viewFlow.getCount();
		// Example: 5 pages with bars of 12 and a stroke of 4 want 5 * (12 + 4) + 1 = 81 pixels.
		int wanted = (int) (getPaddingLeft() + getPaddingRight() + count * (rectWidth + strokeWidth) + 1);
		return resolveSize(wanted, measureSpec);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(measureSize(widthMeasureSpec), measureHeight(heightMeasureSpec));
	}

	private int measureHeight(int measureSpec) {
		// Tall enough for one bar, which is strokeWidth high, plus the padding.
		return resolveSize((int) (strokeWidth + getPaddingTop() + getPaddingBottom() + 1), measureSpec);
	}

	/** The colour of the inactive rectangles. */
	public void setStrokeColor(int strokeColor) {
		strokePaint.setColor(strokeColor);
		invalidate();
	}

	/** The colour of the active rectangle. */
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
		// has its count reset.
		if (timerTask == null || timerTask.getStatus() == android.os.AsyncTask.Status.FINISHED) {
			timerTask = new RectTimerTask(this);
			timerTask.execute();
		} else {
			timerTask.reset();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = viewFlow == null ? 0 : viewFlow.getCount();
		// Distance from the start of one bar to the start of the next: the bar plus a gap as wide
		// as the stroke.
		float step = rectWidth + strokeWidth;
		float left = getPaddingLeft();
		if (centered) {
			// Example: a 100-pixel view holding 3 steps of 16 moves the row (100 - 48) / 2 = 26 to
			// the right.
			left += (getWidth() - getPaddingLeft() - getPaddingRight() - count * step) / 2;
		}
		float top = getPaddingTop();
		for (int i = 0; i < count; i++) {
			// Inactive bars are drawn first so that the active bar covers its slot.
			canvas.drawRoundRect(new RectF(left + i * step, top, left + i * step + rectWidth, top + strokeWidth),
					cornerRadius, cornerRadius, strokePaint);
		}
		if (count > 0) {
			// There is no snap option here: once the flow has a width, the bar always follows the
			// scroll. For example, scrollX 2160 in a 1080-wide flow puts it two steps along;
			// before the flow has a width, the current page places it.
			float offset = viewFlow.getWidth() == 0 ? currentPage * step
					: viewFlow.getScrollX() * step / viewFlow.getWidth();
			canvas.drawRoundRect(new RectF(left + offset, top, left + offset + rectWidth, top + strokeWidth),
					cornerRadius, cornerRadius, fillPaint);
		}
	}

	@Override
	public void setViewFlow(ViewFlow view) {
		// The timer starts before the flow is stored, so with a fade-out time set the indicator
		// fades even without a scroll.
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
		// The stored page places the bar only while the flow has no width.
		currentPage = position;
		requestLayout();
		invalidate();
	}
}
