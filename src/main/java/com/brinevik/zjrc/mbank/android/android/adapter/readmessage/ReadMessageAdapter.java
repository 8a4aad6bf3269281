package com.brinevik.zjrc.mbank.android.android.adapter.readmessage;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;

public class ReadMessageAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3NQ==");
    }

    private LayoutInflater inflater;
    String[] readIds = null;
    private SharedPreferences preferences;
    private String readIdsText;

    /**
     * READ_IDS is read once from ZJRC_USER_SETTING (mode 0, private), so later changes to that
     * preference are not seen by this instance.
     */
    public ReadMessageAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.preferences = activity.getSharedPreferences("ZJRC_USER_SETTING", 0);
        this.readIdsText = preferences.getString("READ_IDS", "");
        // An empty stored string gives a one-element array holding "", never an empty array; "3,7"
        // gives {"3","7"}.
        this.readIds = this.readIdsText.split(",");
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        return null;
    }

}
