/*
 * Shows JSONObject rows in a news_item view with a title, a time and a period line. The views are
 * found once per inflated row and kept in a ListItemHolder tag.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.inflater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.android.adapter.BaseListAdapter;
import com.brinevik.zjrc.mbank.android.R;

import org.json.JSONObject;

public class ListItemAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4Mw==");
    }

    private LayoutInflater inflater;

    public ListItemAdapter(Activity host) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        ListItemHolder holder;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.news_item, arg2, false);
            holder = new ListItemHolder(this);
            holder.titleView = (TextView) arg1.findViewById(R.id.news_item_title);
            holder.subtitleView = (TextView) arg1.findViewById(R.id.news_item_period);
            holder.valueView = (TextView) arg1.findViewById(R.id.news_item_time);
            arg1.setTag(holder);
        } else {
            holder = (ListItemHolder) arg1.getTag();
        }
        JSONObject row = (JSONObject) getItem(arg0);
        holder.titleView.setText(row.optString("MNS_TITLE"));
        holder.valueView.setText(row.optString("MNS_DATETIME"));
        // The period joins start and end with " - ". A start of "A" and an end of "B" give "A -
        // B", and with both keys missing the line reads " - ".
        holder.subtitleView.setText(row.optString("MNS_STARTTIME") + " - " + row.optString("MNS_ENDTIME"));
        return arg1;
    }

}
