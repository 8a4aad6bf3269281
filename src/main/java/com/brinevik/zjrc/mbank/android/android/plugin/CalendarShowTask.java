/*
 * Runnable that parses a JSON string from the page and either builds the plugin's
 * CalendarDatePicker or reconfigures the existing one. It passes the picker the WebView, the id,
 * the callback name and the toDay value.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.android.view.datepicker.CalendarDatePicker;

import org.json.JSONException;
import org.json.JSONObject;

class CalendarShowTask implements Runnable {
    final CalendarPlugin plugin;

    final String params;

    CalendarShowTask(final CalendarPlugin source, final String params) {
        this.plugin = source;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            JSONObject json = new JSONObject(params);
            //组件的id
            String myIdx = "";
            //选择日期的回调JS
            String callback = "";
            String calType = "";

            // Each key is optional. A missing key leaves its value empty. For example, {"id":"d1"}
            // gives myIdx "d1" with an empty callback and an empty calType.
            if (json.has("id")) {
                myIdx = json.getString("id");
            }
            if (json.has("toDay")) {
                calType = json.getString("toDay");
            }

            if (json.has("callback")) {
                callback = json.getString("callback");
            }

            // The first call constructs the picker and calls setup with false. Later calls reuse
            // the same picker and call setup with true.
            if (plugin.calendarView == null) {

                plugin.calendarView = new CalendarDatePicker(plugin.activity, plugin);
                plugin.calendarView.setup(false, null, plugin.webView, myIdx, callback, calType);
            } else {
                plugin.calendarView.setup(true, null, plugin.webView, myIdx, callback, calType);
            }

        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace, and no picker is shown or updated.
            e.printStackTrace();
        }


    }
}
