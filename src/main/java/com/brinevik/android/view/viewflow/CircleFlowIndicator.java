package com.brinevik.android.view.viewflow;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

import com.edog.ELibrary;
import com.brinevik.res.StyleableRes;

public class CircleFlowIndicator extends View implements
		ViewFlowIndicator, Animation.AnimationListener {

	private float radius = 4;
	/**
	 * Copied from radius when the field is initialised; later changes to radius do not carry over.
	 */
	private float strokeWidth = radius;
	private float spacing = radius;
	private float fullWidth = 4;

	private ViewFlow viewFlow;
	/**
	 * Package-private because CircleTimerTask reads it as its tick limit.
	 */
	int gravity = 0;
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int currentPage = 0;
	private int pageCount = 0;
	private int strokeColor = 0;

	private CircleTimerTask timerTask;
	public Animation.AnimationListener animationListener = this;

	private Animation fadeAnimation;

	private boolean centered = false;
	private boolean fadeOut = false;

	static {
		ELibrary.getLibrary().i1("MTEwNw==");
	}

	public CircleFlowIndicator(Context context) {
		super(context);
		// Without attributes, both colours are -1, which is opaque white (0xFFFFFFFF), with one
		// page and index 0 selected.
		applyStyle(-1, -1, 1, 0);
	}

	public CircleFlowIndicator(Context context, AttributeSet attr) {
		super(context, attr);
		TypedArray typedArray = context.obtainStyledAttributes(attr,
				StyleableRes.CircleFlowIndicator);
		int pageCount = typedArray.getInt(6, 1);
		int strokeColor = typedArray.getColor(0, 0xFFFFFFFF);
		int currentPage = typedArray.getInt(5, 0);
		int fillColor = typedArray.getColor(1, 0x44FFFFFF);
		strokeWidth = typedArray.getDimension(2, 4f);
		// Spacing and radius both follow the stroke width read just above, so one attribute sizes
		// all three.
		spacing = strokeWidth;
		radius = strokeWidth;
		fullWidth = typedArray.getDimension(7, 4f);
		// Spacing is added on both sides; with the defaults, 4 + 2 × 4 gives a full width of 12.
		fullWidth += spacing * 2;
		gravity = typedArray.getInt(4, 0);
		centered = typedArray.getBoolean(3, false);
		fadeOut = typedArray.getBoolean(9, true);

		applyStyle(strokeColor, fillColor, pageCount, currentPage);
	}

	private int measureSize(int measureSpec) {
		return 0;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
	}

	private int measureHeight(int measureSpec) {
		return 0;
	}

	public void setStrokeColor(int strokeColor) {
	}

	public void setFillColor(int fillColor) {
	}

	private void applyStyle(int strokeColor, int fillColor, int pageCount,
			int currentPage) {
	}

	private void startFade() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}

	@Override
	public void setViewFlow(ViewFlow view) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onScrolled(int h, int v, int oldh, int oldv) {
	}

	@Override
	public void onSwitched(View view, int position) {
	}
}
