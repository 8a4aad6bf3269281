/*
 * Builds a month-calendar dialog that lets a WebView page choose a date. setup stores the target
 * (the page's field id and JS function) and, on its first call, inflates calendar_main and adds
 * the weekday header, 42 day cells and the Cancel/OK footer. It then sets the starting date,
 * copies it to the shown month, calls refreshDays and shows the dialog. The arrow listeners move
 * calendar and redraw. A day tap or OK sends the selection through handler to the page. show and
 * hide post tasks that toggle the dialog and notify the CalendarController.
 */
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
import com.brinevik.android.view.calendar2.WeekBarView;
import com.brinevik.android.view.calendar2.WeekUtils;
import com.brinevik.res.IdRes;
import com.brinevik.res.LayoutRes;
import com.brinevik.res.StyleRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

@SuppressLint("SimpleDateFormat")
public class CalendarDatePicker {
	static {
		ELibrary.getLibrary().i1("MTA0MQ==");
	}

	private Activity activity;
	SimpleDateFormat dateFormat = null;
	private LinearLayout calendarLayout = null;
	private ArrayList<CalendarView> dayCells = null;
	private ArrayList<Object> dataList;
	Calendar selectedDate = null;
	private Calendar startDate = null;
	private Calendar endDate = null;
	/**
	 * A day of the month shown.
	 */
	Calendar calendar = null;
	private int yearOffset = 0;
	private int monthOffset = 0;

	private TextView titleView = null;
	private Button confirmButton = null;
	private Button cancelButton = null;
	private Button todayButton = null;
	private Button clearButton = null;
	private LinearLayout weekLayout = null;

	/**
	 * The page's field id and the JS function that gets the chosen date.
	 */
	String startText = "";
	String endText = "";

	private TextView monthView = null;
	private LinearLayout monthLayout = null;
	private ScrollView scrollView = null;
	WindowManager windowManager;
	/**
	 * new Handler() binds to the looper of the thread that creates the picker, so the show and
	 * hide tasks run there.
	 */
	Handler mainHandler = new Handler();
	Dialog dialog;
	View contentView;
	WebView webView;
	private String summaryText;

	CalendarController calendarController;

	public CalendarDatePicker(Activity activity, CalendarController calendarController) {
		this.activity = activity;
		// 按屏幕宽度计算每日单元格宽度（一周7列）
		CalendarConfig.screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		// The +1 lets seven cells cover the width: a 720-pixel screen gives 720 / 7 = 102, plus 1
		// = 103, and 7 × 103 = 721.
		CalendarConfig.dayWidth = CalendarConfig.screenWidth / 7 + 1;

		this.calendarController = calendarController;
	}

	/**
	 * Created during field initialization with this, before the constructor body runs; it handles
	 * the message 0 sent by OK and by a day tap.
	 */
	Handler handler = new DatePickerHandler(this);

	void setLayoutVisible(boolean visible) {
		contentView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The row of weekday names, Sunday first.
	 */
	private View buildMonthHeader() {
		weekLayout = new LinearLayout(activity);
		for (int i = 0; i < 7; i++) {
			// Each header cell is dayWidth wide and half as tall, e.g. 103 × 51.
			WeekBarView bar = new WeekBarView(activity, CalendarConfig.dayWidth, CalendarConfig.dayWidth / 2);
			bar.setData(WeekUtils.shiftDay(i, Calendar.SUNDAY));
			weekLayout.addView(bar);
		}
		return weekLayout;
	}

	private View buildFooter() {
		LinearLayout footer = new LinearLayout(activity);
		cancelButton = new Button(activity);
		cancelButton.setText(android.R.string.cancel);
		cancelButton.setOnClickListener(new CancelClickListener(this));
		confirmButton = new Button(activity);
		confirmButton.setText(android.R.string.ok);
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		// Zero width with weight 1 splits the footer evenly between Cancel and OK.
		footer.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		footer.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		return footer;
	}

	private Calendar getCurrentDate() {
		Calendar today = Calendar.getInstance();
		// Clears the time to midnight, so a start date that fails to parse stays today at
		// 00:00:00.000.
		today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		today.set(Calendar.MILLISECOND, 0);
		return today;
	}

	/**
	 * calendar_main's bar: the month shown between the year and month arrows.
	 */
	private View buildTitleBar() {
		titleView = (TextView) contentView.findViewById(IdRes.Top_Date);
		// One Prev and one Next listener each serve both the year and the month arrow; they tell
		// them apart by the clicked view's id.
		View.OnClickListener prev = new PrevClickListener(this), next = new NextClickListener(this);
		contentView.findViewById(IdRes.btn_pre_year).setOnClickListener(prev);
		contentView.findViewById(IdRes.btn_pre_month).setOnClickListener(prev);
		contentView.findViewById(IdRes.btn_next_year).setOnClickListener(next);
		contentView.findViewById(IdRes.btn_next_month).setOnClickListener(next);
		return contentView.findViewById(IdRes.relativeLayout1);
	}

	public CalendarView createDayCell(ArrayList<Object> dataList2) {
		// The cell height is three quarters of the width after integer division, e.g. 103 × 3 / 4
		// = 77.
		CalendarView cell = new CalendarView(activity, CalendarConfig.dayWidth, CalendarConfig.dayWidth * 3 / 4);
		cell.setOnDaySelectedListener(new DaySelectedHandler(this, startText));
		// dayCells keeps the cells in creation order, which refreshDays relies on to date them row
		// by row.
		dayCells.add(cell);
		return cell;
	}

	public void show() {
		// Posting makes the dialog change run on mainHandler's thread, after the current message.
		mainHandler.post(new ShowPickerTask(this));
	}

	/**
	 * The first call builds the dialog from calendar_main, a later one reuses it; both open on the
	 * toDay date (yyyy-MM-dd), or on today.
	 */
	public void setup(boolean reuse, ArrayList<Object> dataList, WebView webView, String fieldId, String jsCallback, String calType) {
		this.dataList = dataList;
		this.webView = webView;
		this.startText = fieldId;
		this.endText = jsCallback;
		// calType is kept and also parsed below as the starting date.
		this.summaryText = calType;
		// The first call must pass reuse false: only this branch creates dateFormat, the views and
		// the dialog, and later calls keep that grid.
		if (!reuse) {
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
			contentView = activity.getLayoutInflater().inflate(LayoutRes.calendar_main, null);
			calendarLayout = (LinearLayout) contentView.findViewById(IdRes.calendarLayout);
			// calendarLayout gets the header, the six week rows and the footer in that order.
			buildTitleBar();
			buildWeekDays();
			buildCalendar();
			calendarLayout.addView(buildFooter());
			dialog = new Dialog(activity, StyleRes.TransparentNoFrameDialogStyle);
			dialog.setContentView(contentView);
			dialog.setOnDismissListener(new DismissListener(this));
		}
		selectedDate = getCurrentDate();
		try {
			// A yyyy-MM-dd string replaces the date. Null, empty or other text throws, and the
			// catch leaves today.
			selectedDate.setTime(dateFormat.parse(calType));
		} catch (Exception e) {
			// no date given: today
		}
		// A copy, so moving months with the arrows leaves selectedDate unchanged.
		calendar = (Calendar) selectedDate.clone();
		// The grid is dated before show, so the dialog opens already filled.
		refreshDays();
		show();
	}

	public void hide() {
		mainHandler.post(new HidePickerTask(this));
	}

	public void destroy() {
	}

	private void setNavEnabled(boolean enabled) {
	}

	private void buildWeekDays() {
		calendarLayout.addView(buildMonthHeader());
	}

	/**
	 * Six weeks of seven days.
	 */
	private void buildCalendar() {
		// 6 × 7 = 42 cells cover any month: a 31-day month whose 1st is a Saturday needs 6 leading
		// cells + 31 = 37.
		dayCells = new ArrayList<CalendarView>();
		for (int week = 0; week < 6; week++) {
			LinearLayout row = new LinearLayout(activity);
			for (int day = 0; day < 7; day++)
				row.addView(createDayCell(dataList));
			calendarLayout.addView(row);
		}
	}

	/**
	 * Dates the cells from the Sunday on or before the 1st of the month shown.
	 */
	void refreshDays() {
		titleView.setText(new SimpleDateFormat("yyyy-MM").format(calendar.getTime()));
		Calendar day = (Calendar) calendar.clone();
		day.set(Calendar.DAY_OF_MONTH, 1);
		// SUNDAY is 1, so this steps back DAY_OF_WEEK − 1 days: a Wednesday 1st (4) moves back 3
		// days, and a Sunday 1st stays.
		day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
		for (CalendarView cell : dayCells) {
			// In-month is true only for days of the shown month. Selection compares yyyy-MM-dd
			// text, so the time of day is ignored.
			cell.setDate((Calendar) day.clone(), day.get(Calendar.MONTH) == calendar.get(Calendar.MONTH),
					dateFormat.format(day.getTime()).equals(dateFormat.format(selectedDate.getTime())));
			// Each cell gets its own clone because day keeps being advanced.
			day.add(Calendar.DAY_OF_MONTH, 1);
		}
	}
}
