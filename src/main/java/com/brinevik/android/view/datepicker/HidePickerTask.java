/*
 * Runs on the picker's mainHandler: it sets the content GONE, dismisses the dialog, then tells the
 * controller the calendar is hidden.
 */
package com.brinevik.android.view.datepicker;

import android.view.View;

// 隐藏选择器任务
class HidePickerTask implements Runnable {

	final CalendarDatePicker picker;

	HidePickerTask(CalendarDatePicker picker) {
		this.picker = picker;
	}

	@Override
	public void run() {
		this.picker.contentView.setVisibility(View.GONE);
		this.picker.dialog.dismiss();
		this.picker.calendarController.hideCalendar();
	}
}
