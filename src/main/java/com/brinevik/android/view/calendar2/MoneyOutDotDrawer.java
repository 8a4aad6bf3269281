/*
 * Paints the money-out dot: a filled circle of radius 4 in the money-out color, drawn on the given
 * canvas inside the calendar view's bounds.
 */
package com.brinevik.android.view.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brinevik.res.ColorRes;

class MoneyOutDotDrawer implements Runnable {

	final CalendarView view;
	final Canvas canvas;

	MoneyOutDotDrawer(CalendarView view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	@Override
	public void run() {

		// A new Paint is made on each run. With right 100 and bottom 50 the centre is (80, 40), to
		// the right of the money-in dot at (40, 40).
		Paint paint = new Paint();
		paint.setColor(view.getResources().getColor(ColorRes.moneyout));
		paint.setStyle(Paint.Style.FILL);
		//参数一是中心点的x轴，参数二是中心点的y轴，参数三是半径，参数四是paint对象；  
		canvas.drawCircle(view.bounds.right * 4 / 5f, view.bounds.bottom * 4 / 5f, 4, paint);

	}

}
