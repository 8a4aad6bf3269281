/*
 * A fixed-size view that paints one weekday label over its whole area. setData stores a Calendar
 * weekday and invalidates. Once a weekday is set, onDraw fits the bounds to the view's size and
 * hands the canvas to WeekLabelDrawer, which works through this view's shared paint, bounds and
 * getTextHeight.
 */
package com.brinevik.android.view.calendar2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import com.edog.ELibrary;

@SuppressLint("ViewConstructor")
public class WeekBarView extends View {

	/**
	 * The view itself; WeekLabelDrawer reads the height through it.
	 */
	WeekBarView self;
	private Activity activity;
	Paint paint = new Paint();
	RectF bounds = new RectF();
	/**
	 * -1 means no weekday yet, so onDraw paints nothing until setData is called.
	 */
	int weekday = -1;

	static {
		ELibrary.getLibrary().i1("MTA1MA==");
	}

	public WeekBarView(Activity activity, int width, int height) {
		super(activity);
		this.activity = activity;
		self = this;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
		setLayoutParams(lp);
	}

	/**
	 * The Calendar weekday (SUNDAY..SATURDAY) this bar names.
	 */
	public void setData(int weekday) {
		this.weekday = weekday;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (weekday != -1)
			drawWeekBar(canvas);
	}

	private void drawWeekBar(Canvas canvas) {
		// Bounds are reset from the current size on every draw, so a resize is picked up.
		bounds.set(0, 0, getWidth(), getHeight());
		new WeekLabelDrawer(this, canvas).run();
	}

	/**
	 * Line height of the paint's current font, ascent to descent, rounded up. It depends on the
	 * text size WeekLabelDrawer set just before calling it.
	 */
	final int getTextHeight() {
		Paint.FontMetrics metrics = paint.getFontMetrics();
		return (int) Math.ceil(metrics.descent - metrics.ascent);
	}

}
