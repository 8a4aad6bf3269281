/*
 * Paints the money-in dot: a filled circle of radius 4 in the money-in color, drawn on the given
 * canvas inside the calendar view's bounds.
 */
package com.brinevik.android.view.calendar2;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.brinevik.res.ColorRes;

class MoneyInDotDrawer implements Runnable {

	final CalendarView view;
	final Canvas canvas;

	MoneyInDotDrawer(CalendarView view, Canvas canvas) {
		this.view = view;
		this.canvas = canvas;
	}

	@Override
	public void run() {

		// A new Paint is made on each run. With bounds right 100 and bottom 50, the dot centres at
		// (40, 40).
		Paint paint = new Paint();
		paint.setColor(view.getResources().getColor(ColorRes.moneyin));
		paint.setStyle(Paint.Style.FILL);
		//参数一是中心点的x轴，参数二是中心点的y轴，参数三是半径，参数四是paint对象；  
		canvas.drawCircle(view.bounds.right * 2 / 5f, view.bounds.bottom * 4 / 5f, 4, paint);

	}

}
