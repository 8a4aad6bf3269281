package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.webkit.WebView;
import android.widget.DatePicker;

import com.edog.ELibrary;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * Holds the picker options read from a JSON string and listens for date changes on a DatePicker.
 */
public class DatePickerHelper implements DatePicker.OnDateChangedListener {
    String tag = getClass().getName();

    private DatePicker datePicker = null;
    private AlertDialog dialog = null;

    private AlertDialog.Builder builder;
    private String pattern = "";
    private String selectedDate = "";
    private String text = "";
    private Activity activity = null;
    private String minDate = "";
    private String maxDate = "";

    private String callback = "";
    private String minErrorMessage = "";

    private String maxErrorMessage = "";
    private WebView webView = null;

    /**
     * The E field prints the weekday name in the default locale; SimpleDateFormat is not
     * thread-safe, so keep these on one thread.
     */
    SimpleDateFormat chineseDateFormat = new SimpleDateFormat("yyyy年MM月dd日 E");
    SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd");

    static {
        // Runs once, when the class is first loaded, before any constructor.
        ELibrary.getLibrary().i1("MTU1Ng==");
    }

    public DatePickerHelper(Activity activity, String json, WebView view) {
        this.activity = activity;
        this.webView = view;
        try {
            // optString returns "" for a missing key, so absent options leave the fields empty
            // rather than null.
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

    public String formatDate(String pattern, String min,
                             String max, String selectedDate) {
       return null;
    }

    public AlertDialog createDialog() {
        return null;
    }

    public void initPicker(DatePicker picker) {    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {    }

    public Calendar parseIsoDate(String date) {
        return null;
    }

    public Calendar parseDate(String date) {
        return null;
    }

    public void show() {    }

    public void showError(String msg) {   }

}
