/*
 * JavaScript bridge that opens a date picker over a WebView. showCalendarView posts a
 * CalendarShowTask to the UI thread, and that task creates or reuses calendarView. showCalendar
 * and hideCalendar, the CalendarController callbacks, post their own tasks to the UI thread. The
 * fields are package-private so that those tasks can read and set them.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.edog.ELibrary;
import com.brinevik.android.reflect.Reflector;
import com.brinevik.android.view.calendar.CalendarController;
import com.brinevik.android.view.datepicker.CalendarDatePicker;

public class CalendarPlugin extends Reflector implements CalendarController {
    static {
        ELibrary.getLibrary().i1("MTUwOA==");
    }

    /**
     * Created by CalendarShowTask on the first show and reused on every later show.
     */
    CalendarDatePicker calendarView;

    WebView webView;

    Activity activity;


    public CalendarPlugin(final Activity activty, final WebView webView) {

        this.activity = activty;
        this.webView = webView;


    }

    @Override
    public Object getClass(Object object) {
        return null;
    }

    /**
     * JavaScript calls arrive on a WebView background thread, so the work is handed to the UI
     * thread.
     */
    @JavascriptInterface
    public void showCalendarView(String params) {
        activity.runOnUiThread(new CalendarShowTask(this, params));
    }


    @Override
    public void showCalendar() {
        activity.runOnUiThread(new PreShowKeyboardTask(this));
    }

    @Override
    public void hideCalendar() {
        activity.runOnUiThread(new HideKeyboardTask(this));
    }
}
