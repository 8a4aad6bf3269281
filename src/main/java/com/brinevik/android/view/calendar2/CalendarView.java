package com.brinevik.android.view.calendar2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * One day of the month grid: its number, the selected day filled, a border by month; a tap
 * reports the day.
 */
public class CalendarView extends View {

	RectF bounds = new RectF();
	boolean currentMonth;
	private boolean selected;
	private Calendar date;
	private OnDaySelectedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarView(Context context, int width, int height) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams(width, height));
		setClickable(true);
	}

	public void setDate(Calendar date, boolean currentMonth, boolean selected) {
		this.date = date;
		this.currentMonth = currentMonth;
		this.selected = selected;
		invalidate();
	}

	public Calendar getDate() {
		return date;
	}

	public void setOnDaySelectedListener(OnDaySelectedListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		if (listener != null)
			listener.onDaySelected(this);
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		bounds.set(0, 0, getWidth(), getHeight());
		if (date == null)
			return;
		if (selected) {
			paint.setColor(CalendarConfig.weekBarColor);
			canvas.drawRect(bounds, paint);
		}
		paint.setColor(selected ? Color.WHITE : currentMonth ? Color.BLACK : Color.GRAY);
		paint.setTextSize(bounds.height() / 3);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText(String.valueOf(date.get(Calendar.DAY_OF_MONTH)), bounds.centerX(),
				bounds.centerY() + paint.getTextSize() / 3, paint);
		new MonthBorderDrawer(this, canvas).run();
	}
}
