package com.brinevik.android.view.datepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.view.calendar.CalendarController;
import com.brinevik.android.view.calendar2.CalendarConfig;
import com.brinevik.android.view.calendar2.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Date picker that shows a month calendar inside a dialog and reports the chosen day.
 */
@SuppressLint("SimpleDateFormat")
public class DatePicker2 {
	static {
		ELibrary.getLibrary().i1("MTA0MQ==");
	}

	private Activity activity;
	private SimpleDateFormat dateFormat = null;
	private LinearLayout calendarLayout = null;
	private ArrayList<CalendarView> dayCells = null;
	private ArrayList<Object> dataList;
	private Calendar selectedDate = null;
	private Calendar startDate = null;
	private Calendar endDate = null;
	private Calendar calendar = null;
	private int yearOffset = 0;
	private int monthOffset = 0;

	private TextView titleView = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	private Button todayButton = null;
	private Button clearButton = null;
	private LinearLayout weekLayout = null;

	private String startText = "";
	private String endText = "";

	private TextView monthView = null;
	private LinearLayout monthLayout = null;
	private ScrollView scrollView = null;
	WindowManager windowManager;
	/**
	 * Handler() binds to the looper of the constructing thread, so construct the picker on the UI
	 * thread. A thread without a looper throws here.
	 */
	Handler mainHandler = new Handler();
	Dialog dialog;
	View contentView;
	private WebView webView;
	private String summaryText;

	CalendarController calendarController;

	/**
	 * The width is read only once, here, so a later change in screen size is not picked up.
	 */
	public DatePicker2(Activity activity, CalendarController calendarController) {
		this.activity = activity;
		// 按屏幕宽度计算每日单元格宽度（一周7列）
		CalendarConfig.screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// The +1 makes up for integer division. For example, 1080 / 7 = 154, plus 1 gives 155, and
		// 7 × 155 = 1085, which covers the full row.
		CalendarConfig.dayWidth = CalendarConfig.screenWidth / 7 + 1;

		this.calendarController = calendarController;
	}

	/**
	 * This initializer runs before the constructor body even though it appears after it. The
	 * handler only stores the reference.
	 */
	private Handler handler = new DatePickerHandler(this);

	private void setLayoutVisible(boolean visible) {

	}

	private View buildMonthHeader() {
		return null;
	}

	private View buildFooter() {
		return null;
	}

	private Calendar getCurrentDate() {
		return null;
	}

	private View buildTitleBar() {
		return null;
	}

	public CalendarView createDayCell(ArrayList<Object> dataList2) {
		return null;
	}

	public void show() {

	}

	public void setup(boolean single, ArrayList<Object> dataList, WebView webView, String startText, String endText, String summaryText) {
	}

	public void hide() {
	}

	public void destroy() {
	}

	private void setNavEnabled(boolean enabled) {

	}

	private void buildWeekDays() {
	}

	private void buildCalendar() {

	}

	private void refreshDays() {

	}
}
