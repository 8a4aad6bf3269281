/*
 * Shows a date picker for a JSON request, choosing the year-month picker or the full date picker
 * by the request's "formate" field.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.log.Logger;
import com.brinevik.zjrc.mbank.android.android.view.DatePickerHelper;

import org.json.JSONObject;

/**
 * Runnable that shows a date picker popup.
 */
class ShowDatePickTask implements Runnable {
    final NativePlugin plugin;
    final String json;

    ShowDatePickTask(NativePlugin plugin, String json) {
        this.plugin = plugin;
        this.json = json;
    }

    @Override
    public void run() {
        try {
            Logger.logDebug("TAG", "show datapick json" + json);
            JSONObject jsonObject = new JSONObject(json);
            // Only "yyyy-MM" uses the year-month picker; any other value builds a
            // DatePickerHelper, which replaces any earlier plugin.popupHelper.
            if (jsonObject.getString("formate").equals("yyyy-MM")) {
                plugin.showSelectYearMonthPick(json);
            } else {
                plugin.popupHelper = new DatePickerHelper(plugin.activity, json, plugin.webView);
                plugin.popupHelper.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("TAG", "the datapick build error" + e.getMessage());
        }
    }
}
