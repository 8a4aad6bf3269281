/*
 * Opens SettingHisListActivity for a result; the answer returns to
 * SettingActivity.onActivityResult under request code 1.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.content.Intent;
import android.view.View;

import com.edog.ELibrary;

class SettingHistoryClickListener implements View.OnClickListener {
    final SettingActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIyNQ==");
    }

    SettingHistoryClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivityForResult(new Intent(activity, SettingHisListActivity.class), 1);
    }
}
