package com.brinevik.zjrc.mbank.android.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.NumberPicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.brinevik.zjrc.mbank.android.android.widget.date.YearMonthPicker;

@RunWith(RobolectricTestRunner.class)
public class DatePickerHelperTest {

	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view))
			return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null)
				return found;
		}
		return null;
	}

	private static void confirm(AlertDialog dialog, int year, int month, int day) {
		find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, day);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void aDateOutsideMinMaxShowsTheErrorAndOneWithinGoesToThePage() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		WebView webView = new WebView(activity);
		PopupHelper popup = new DatePickerHelper(activity, "{\"text\":\"2024-05-10\",\"min\":\"2024-05-01\","
				+ "\"max\":\"2024-05-31\",\"minErrMsg\":\"too early\",\"maxErrMsg\":\"too late\",\"callback\":\"onPick\"}",
				webView);
		popup.show();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		confirm(dialog, 2024, 5, 2);
		assertEquals("too late", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(webView).getLastLoadedUrl());

		popup.show();
		confirm(dialog, 2024, 3, 30);
		assertEquals("too early", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(webView).getLastLoadedUrl());

		popup.show();
		confirm(dialog, 2024, 4, 31);
		assertEquals("javascript:onPick('2024-05-31')", shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void aChosenYearMonthComesOutAsYyyyMm() {
		Activity activity = Robolectric.setupActivity(Activity.class);
		YearMonthPicker picker = new YearMonthPicker(activity);
		picker.setYearUp(1);
		picker.setSelectedDate("2019-3");
		assertEquals("2019-03", picker.getDate());
		new AlertDialog.Builder(activity).setView(picker.getView()).show();
		NumberPicker year = find(picker.getView(), NumberPicker.class);
		year.setValue(year.getMaxValue());
		picker.setDate("not a date");
		new AlertDialog.Builder(activity).setView(picker.getView()).show();
		assertEquals(year.getMaxValue() + "-03", picker.getDate());
	}
}
