/*
 * Shows a year-month dialog; its confirm button sends the picked date to the JS function named by
 * this task's title field.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import android.app.AlertDialog;

import com.brinevik.zjrc.mbank.android.android.widget.date.YearMonthPicker;

/**
 * Runnable that shows a year-month selection dialog.
 */
class ShowYearMonthDialogTask implements Runnable {
    final NativePlugin plugin;
    final String title;
    final String selected;

    ShowYearMonthDialogTask(NativePlugin plugin, String title, String selected) {
        this.plugin = plugin;
        this.title = title;
        this.selected = selected;
    }

    @Override
    public void run() {
        // One picker is kept on the plugin and reused, so later dialogs start from the earlier
        // picker.
        if (plugin.datePicker == null) {
            plugin.datePicker = new YearMonthPicker(plugin.activity);
        }
        plugin.datePicker.setYearUp(1);
        // A new builder is made each time, replacing the earlier one on the plugin.
        plugin.dialogBuilder = new AlertDialog.Builder(plugin.activity);
        // The dialog title is fixed; the title field is used as the JS callback name by
        // YearMonthConfirmListener.
        plugin.dialogBuilder.setTitle("年月选择");
        plugin.dialogBuilder.setView(plugin.datePicker.getView());
        plugin.dialogBuilder.setPositiveButton("确定", new YearMonthConfirmListener(this));
        plugin.dialogBuilder.setNegativeButton("取消", new YearMonthCancelListener(this));
        // The preselected value is applied after the picker's view is attached, just before
        // showing.
        plugin.datePicker.setSelectedDate(selected);
        plugin.dialogBuilder.show();
    }
}
