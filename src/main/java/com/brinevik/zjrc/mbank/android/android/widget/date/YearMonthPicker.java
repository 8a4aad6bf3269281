package com.brinevik.zjrc.mbank.android.android.widget.date;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

/**
 * Year and month wheels for the pages' year-month dialogs; the date goes in and comes out as
 * yyyy-MM.
 */
public class YearMonthPicker {

	private final int thisYear = Calendar.getInstance().get(Calendar.YEAR);
	private final LinearLayout view;
	private final NumberPicker yearPicker;
	private final NumberPicker monthPicker;

	public YearMonthPicker(Context context) {
		view = new LinearLayout(context);
		view.setGravity(Gravity.CENTER);
		yearPicker = new NumberPicker(context);
		yearPicker.setMinValue(thisYear - 10);
		yearPicker.setMaxValue(thisYear);
		yearPicker.setValue(thisYear);
		monthPicker = new NumberPicker(context);
		monthPicker.setMinValue(1);
		monthPicker.setMaxValue(12);
		monthPicker.setValue(Calendar.getInstance().get(Calendar.MONTH) + 1);
		view.addView(yearPicker);
		view.addView(monthPicker);
	}

	/**
	 * The wheels, taken out of the dialog that showed them last.
	 */
	public View getView() {
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
		return view;
	}

	/**
	 * How many years after this one the picker offers.
	 */
	public void setYearUp(int years) {
		yearPicker.setMaxValue(thisYear + years);
	}

	public void setSelectedDate(String date) {
		setDate(date);
	}

	/**
	 * Sets the wheels to a yyyy-MM date; other text leaves them.
	 */
	public void setDate(String date) {
		if (date == null || !date.matches("\\d{4}-\\d{1,2}.*"))
			return;
		String[] parts = date.split("-");
		int year = Integer.parseInt(parts[0]);
		yearPicker.setMinValue(Math.min(yearPicker.getMinValue(), year));
		yearPicker.setMaxValue(Math.max(yearPicker.getMaxValue(), year));
		yearPicker.setValue(year);
		monthPicker.setValue(Integer.parseInt(parts[1]));
	}

	public String getDate() {
		return String.format("%04d-%02d", yearPicker.getValue(), monthPicker.getValue());
	}
}
