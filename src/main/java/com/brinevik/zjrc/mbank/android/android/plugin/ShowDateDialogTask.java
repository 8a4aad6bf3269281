/*
 * Shows a year-month picker dialog. On OK, DateDialogOkListener sends the chosen date to the page
 * function named in title.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.AlertDialog;

import com.brinevik.zjrc.mbank.android.android.widget.date.YearMonthPicker;

class ShowDateDialogTask implements Runnable {

	final MsgClientJsImpl owner; 

	final String title; 

	final String date; 

	ShowDateDialogTask(MsgClientJsImpl owner, String title, String date) {
		this.owner = owner;
		this.title = title;
		this.date = date;
	}

	@Override
	public void run() {
		// The picker is made once and reused on later calls; setDate below resets it to the
		// requested date each time.
		if (owner.datePicker == null)
			owner.datePicker = new YearMonthPicker(
					owner.context);

		// A fresh builder is created on every call, so the dialog never keeps buttons from an
		// earlier one.
		owner.alertBuilder = new AlertDialog.Builder(
				owner.context);

		owner.alertBuilder.setTitle("年月选择");
		owner.alertBuilder.setView(owner.datePicker.getView());
		owner.alertBuilder.setPositiveButton("确定", new DateDialogOkListener(this));
		// A null listener lets Cancel simply close the dialog without calling the page.
		owner.alertBuilder.setNegativeButton("取消",null);
		owner.datePicker.setDate(date);
		owner.alertBuilder.show();
	}

}
