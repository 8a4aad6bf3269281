/*
 * Native date dialog for a WebView page. The constructor reads the start date, the min and max
 * bounds, two error messages and a callback name from a JSON string. show builds the dialog on
 * first use and reuses it afterwards. initPicker and onDateChanged keep selectedDate as yyyy-MM-dd
 * text and the dialog title in the long format. The three button listeners read selectedDate, the
 * bounds, callback and webView from this object's package-private fields. Confirm checks the
 * bounds through formatDate, and both confirm and clear report to the page by loading a
 * javascript: URL.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.edog.ELibrary;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

public class DatePickerHelper implements DatePicker.OnDateChangedListener, PopupHelper {
    String tag = getClass().getName();

    private DatePicker datePicker = null;
    /**
     * Stays null until createDialog runs; onDateChanged writes its title.
     */
    AlertDialog dialog = null;

    private AlertDialog.Builder builder;
    String pattern = "";
    /**
     * The picker's date as yyyy-MM-dd, set by initPicker and onDateChanged and read by the confirm
     * listener.
     */
    String selectedDate = "";
    /**
     * Start date from the JSON key "text"; if it does not parse as yyyy-MM-dd, the picker opens on
     * today.
     */
    private String text = "";
    private Activity activity = null;
    /**
     * Bounds from "min" and "max". An empty or unparsable value means there is no bound on that
     * side, because parseIsoDate returns null for it.
     */
    String minDate = "";
    String maxDate = "";

    /**
     * Name of the page's JavaScript function that receives the chosen date, or an empty string on
     * clear.
     */
    String callback = "";
    private String minErrorMessage = "";

    private String maxErrorMessage = "";
    WebView webView = null;

    /**
     * Title format: the year, month and day with literal Chinese unit characters, then the short
     * weekday name in the default locale.
     */
    SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日 E");
    /**
     * Format of every date exchanged with the page and of min and max. Parsing is lenient by
     * default, so an out-of-range month or day rolls over instead of failing.
     */
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static {
        ELibrary.getLibrary().i1("MTU1Ng==");
    }

    public DatePickerHelper(Activity activity, String json, WebView view) {
        this.activity = activity;
        this.webView = view;
        // optString gives an empty string for a missing key. If the JSON itself fails to parse,
        // only a log line is written, and every field keeps its empty default: the dialog opens on
        // today, with no bounds and an empty callback.
        try {
            JSONObject jsonObject = new JSONObject(json);
            Log.e("JSONSTR", jsonObject.toString());
            this.text = jsonObject.optString("text");
            this.minDate = jsonObject.optString("min");
            this.maxDate = jsonObject.optString("max");
            this.minErrorMessage = jsonObject.optString("minErrMsg");
            this.maxErrorMessage = jsonObject.optString("maxErrMsg");
            this.callback = jsonObject.optString("callback");
            Log.d(tag, "创建");
        } catch (Exception e) {
            Log.d("tag", e.toString());
        }
    }

    /**
     * Checks a yyyy-MM-dd date against min and max: the message for the bound it passes, or null
     * when it lies within them (a bound not given is no bound).
     */
    public String formatDate(String pattern, String min,
                             String max, String selectedDate) {
        // If the selected date does not parse, both checks are skipped and null comes back. min is
        // checked first. The comparisons are strict, so a date equal to a bound passes; a date one
        // day before min returns minErrorMessage.
        Calendar date = parseIsoDate(selectedDate);
        Calendar low = parseIsoDate(min);
        Calendar high = parseIsoDate(max);
        if (date != null && low != null && date.before(low)) {
            return minErrorMessage;
        }
        if (date != null && high != null && date.after(high)) {
            return maxErrorMessage;
        }
        return null;
    }

    /**
     * A DatePicker on the page's date (or today) with confirm, clear and cancel.
     */
    public AlertDialog createDialog() {
        // A new picker is made on each call; show calls this only while dialog is null.
        datePicker = new DatePicker(activity);
        // Must run before the title is set, since it fills the selectedDate that the title
        // formats.
        initPicker(datePicker);
        builder = new AlertDialog.Builder(activity);
        builder.setTitle(chineseDateFormat.format(parseDate(selectedDate).getTime()));
        builder.setView(datePicker);
        // The positive, neutral and negative buttons map to confirm, clear and cancel, and each
        // listener keeps this helper for its state.
        builder.setPositiveButton("确定", new DatePickerConfirmListener(this));
        builder.setNeutralButton("清除", new DatePickerClearListener(this));
        builder.setNegativeButton("取消", new DatePickerCancelListener(this));
        dialog = builder.create();
        return dialog;
    }

    public void initPicker(DatePicker picker) {
        Calendar date = parseDate(text);
        // Set here as well, so confirming without touching the picker sends the start date.
        selectedDate = isoDateFormat.format(date.getTime());
        // Calendar.MONTH is zero-based, which is what DatePicker.init expects; later changes come
        // back to onDateChanged on this object.
        picker.init(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH), this);
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        // Starts from now and overwrites only the date part; the leftover time of day is dropped
        // by the yyyy-MM-dd format.
        Calendar date = Calendar.getInstance();
        date.set(year, monthOfYear, dayOfMonth);
        selectedDate = isoDateFormat.format(date.getTime());
        // Needs dialog to be non-null, which holds when the picker was built by createDialog.
        dialog.setTitle(chineseDateFormat.format(date.getTime()));
    }

    /**
     * A yyyy-MM-dd date, or null for anything else.
     */
    public Calendar parseIsoDate(String date) {
        // Catches any exception, including a null or empty string, so callers only need a null
        // check.
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(isoDateFormat.parse(date));
            return calendar;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A yyyy-MM-dd date, or today.
     */
    public Calendar parseDate(String date) {
        Calendar calendar = parseIsoDate(date);
        return calendar != null ? calendar : Calendar.getInstance();
    }

    public void show() {
        // The dialog is built only once. Later calls reopen it with the picker where the user left
        // it, so "text" is read only the first time.
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    /**
     * Short toast on the activity; the confirm listener uses it for the min and max messages.
     */
    public void showError(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

}
