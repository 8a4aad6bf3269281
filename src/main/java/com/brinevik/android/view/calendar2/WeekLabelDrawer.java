/*
 * Paints the weekday bar. It fills the bounds with the bar color, then draws the weekday's name
 * centred both ways in bold, anti-aliased, 24-pixel text, reusing the view's paint.
 */
package com.brinevik.android.view.calendar2;

import android.graphics.Canvas;

class WeekLabelDrawer implements Runnable {

	final WeekBarView view;
	final Canvas canvas;

	WeekLabelDrawer(WeekBarView view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	@Override
	public void run() {

		// The paint is shared with the view, so every setting the text needs is set again here.
		view.paint.setColor(CalendarConfig.weekBarColor);
		canvas.drawRect(view.bounds, view.paint);
		view.paint.setTypeface(null);
		view.paint.setTextSize(24);
		view.paint.setAntiAlias(true);
		view.paint.setFakeBoldText(true);
		view.paint.setColor(CalendarConfig.weekTextColor);

		final String weekName = WeekUtils.getWeekName(view.weekday);
		// Halving is done with shifts. Width 100 and text width 40 give x = left + 50 - 20 = 30.
		final int x = (int) view.bounds.left +
				((int) view.bounds.width() >> 1) -
				((int) view.paint.measureText(weekName) >> 1);
		// The text box is centred vertically in the view's height, and the baseline is then lifted
		// by the font's bottom metric.
		final int y = (int) (view.self.getHeight() - (view.self.getHeight() - view
				.getTextHeight()) / 2 - view.paint.getFontMetrics().bottom);
		canvas.drawText(weekName, x, y, view.paint);

	}

}
