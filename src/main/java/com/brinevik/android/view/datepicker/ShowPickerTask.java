/*
 * Runs on the picker's mainHandler: it makes the content visible, shows the dialog, then tells the
 * controller the calendar is shown.
 */
package com.brinevik.android.view.datepicker;

import android.view.View;

// 显示选择器任务
class ShowPickerTask implements Runnable {

	final CalendarDatePicker picker;

	ShowPickerTask(CalendarDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void run() {
		this.picker.contentView.setVisibility(View.VISIBLE);
		this.picker.dialog.show();
		this.picker.calendarController.showCalendar();
	}
}
