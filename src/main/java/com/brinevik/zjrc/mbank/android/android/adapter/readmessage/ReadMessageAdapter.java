/*
 * Lists ads with their title and effective date, and shows an unread marker on each ad whose id is
 * not in the read list. The read list comes from the READ_IDS setting, read once in the
 * constructor, so ids saved later only take effect in a new adapter.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.readmessage;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AdInfoResponse;

import java.util.Arrays;

public class ReadMessageAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE3NQ==");
    }

    private LayoutInflater inflater;
    String[] readIds = null;
    private SharedPreferences preferences;
    private String readIdsText;

    public ReadMessageAdapter(Activity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.preferences = activity.getSharedPreferences("ZJRC_USER_SETTING", Context.MODE_PRIVATE);
        this.readIdsText = preferences.getString("READ_IDS", "");
        // READ_IDS is comma separated. "7,12" splits into "7" and "12", so an ad with id "12"
        // hides its marker.
        this.readIds = this.readIdsText.split(",");
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ReadMessageHolder holder;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.ad_list_item, arg2, false);
            holder = new ReadMessageHolder(this);
            holder.titleView = (TextView) arg1.findViewById(R.id.ad_row_title);
            holder.subtitleView = (TextView) arg1.findViewById(R.id.ad_row_date);
            holder.valueView = (TextView) arg1.findViewById(R.id.ad_row_unread);
            arg1.setTag(holder);
        } else {
            holder = (ReadMessageHolder) arg1.getTag();
        }
        AdInfoResponse.AdInfo ad = (AdInfoResponse.AdInfo) getItem(arg0);
        holder.titleView.setText(ad.getADS_TITLE());
        holder.subtitleView.setText(ad.getEFFECDATE());
        // Items must be AdInfo entries. The id match uses exact string equality, so "012" does not
        // match "12".
        holder.valueView.setVisibility(Arrays.asList(readIds).contains(ad.getADS_ID()) ? View.GONE : View.VISIBLE);
        return arg1;
    }

}
