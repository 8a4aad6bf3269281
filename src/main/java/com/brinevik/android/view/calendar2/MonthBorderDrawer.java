/*
 * Outlines the calendar view's bounds with a rectangle, taking one of two border colors from the
 * view's currentMonth flag.
 */
package com.brinevik.android.view.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brinevik.res.ColorRes;

class MonthBorderDrawer implements Runnable {

	final CalendarView view;
	final Canvas canvas;

	MonthBorderDrawer(CalendarView view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	@Override
	public void run() {

		Paint paint = new Paint();
		if (view.currentMonth) {
			paint.setColor(view.getResources().getColor(ColorRes.currentmonth_biankuang));
		} else {
			paint.setColor(view.getResources().getColor(ColorRes.othermonth_biankuang));
		}
		// Stroke style draws only the outline, so whatever was painted inside the bounds stays
		// visible.
		paint.setStyle(Paint.Style.STROKE);
		canvas.drawRect(view.bounds, paint);

	}

}
