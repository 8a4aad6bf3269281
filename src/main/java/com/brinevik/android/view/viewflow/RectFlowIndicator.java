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

public class RectFlowIndicator extends View implements
		ViewFlowIndicator, Animation.AnimationListener {

	private float strokeWidth = 4;
	/**
	 * Starts at three stroke widths, 4 × 2 + 4 = 12, matching the attribute default below.
	 */
	private float rectWidth = strokeWidth * 2 + strokeWidth;
	private float cornerRadius = 0.5f;

	private ViewFlow viewFlow;
	/**
	 * Package-private because RectTimerTask reads it as its tick limit.
	 */
	int gravity = 0;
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
		int pageCount = typedArray.getInt(6, 1);
		int strokeColor = typedArray.getColor(0, 0xFFFFFFFF);
		int currentPage = typedArray.getInt(5, 0);
		int fillColor = typedArray.getColor(1, 0x44FFFFFF);
		strokeWidth = typedArray.getDimension(2, 4f);
		// The default follows the stroke width read just above: three stroke widths, 12 with the
		// default 4.
		rectWidth = typedArray.getDimension(7, strokeWidth * 2 + strokeWidth);
		cornerRadius = typedArray.getDimension(8, 0.5f);
		gravity = typedArray.getInt(4, 0);
		centered = typedArray.getBoolean(3, false);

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
