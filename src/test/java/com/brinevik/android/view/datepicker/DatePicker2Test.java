package com.brinevik.android.view.datepicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.brinevik.android.view.calendar.CalendarController;
import com.brinevik.android.view.calendar2.CalendarView;
import com.brinevik.res.IdRes;

@RunWith(RobolectricTestRunner.class)
public class DatePicker2Test implements CalendarController {

	private final List<String> calls = new ArrayList<String>();

	@Override
	public void showCalendar() {
		calls.add("show");
	}

	@Override
	public void hideCalendar() {
		calls.add("hide");
	}

	private static CalendarView cell(View view, String date) {
		if (view instanceof CalendarView && ((CalendarView) view).getDate() != null && date.equals(
				new SimpleDateFormat("yyyy-MM-dd").format(((CalendarView) view).getDate().getTime())))
			return (CalendarView) view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			CalendarView found = cell(((ViewGroup) view).getChildAt(i), date);
			if (found != null)
				return found;
		}
		return null;
	}

	@Test
	public void aTappedDayGoesToThePageWithTheFieldId() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		WebView webView = new WebView(activity);
		DatePicker2 picker = new DatePicker2(activity, this);
		picker.setup(false, null, webView, "d1", "onDate", "2024-02-10");
		shadowOf(Looper.getMainLooper()).idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		TextView month = (TextView) dialog.findViewById(IdRes.Top_Date);
		assertEquals("2024-02", month.getText().toString());

		dialog.findViewById(IdRes.btn_next_month).performClick();
		dialog.findViewById(IdRes.btn_next_year).performClick();
		assertEquals("2025-03", month.getText().toString());
		cell(dialog.getWindow().getDecorView(), "2025-03-15").performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("javascript:onDate('2025-03-15','d1')", shadowOf(webView).getLastLoadedUrl());
		assertFalse(dialog.isShowing());
		assertEquals("[show, hide]", calls.toString());

		picker.setup(true, null, webView, "d2", "onOther", "");
		shadowOf(Looper.getMainLooper()).idle();
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
		assertEquals(today.substring(0, 7), month.getText().toString());
		cell(dialog.getWindow().getDecorView(), today).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:onOther('" + today + "','d2')", shadowOf(webView).getLastLoadedUrl());
	}
}
