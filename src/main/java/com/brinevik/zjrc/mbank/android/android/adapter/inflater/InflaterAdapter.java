/*
 * Shows rows that must be JSONObjects, each as a title (BNT_TITLE) and a time (BNT_DATETIME) in an
 * info_item view. The view is inflated only when none is recycled, and its two text views are kept
 * in an InflaterHolder tag.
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

public class InflaterAdapter extends BaseListAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4Mg==");
    }

    private LayoutInflater inflater;

    public InflaterAdapter(Activity host) {
        this.activity = host;
        this.inflater = LayoutInflater.from(host);
    }

    @Override
    public View getView(int arg0, View arg1, ViewGroup arg2) {
        InflaterHolder holder;
        if (arg1 == null) {
            arg1 = inflater.inflate(R.layout.info_item, arg2, false);
            holder = new InflaterHolder(this);
            holder.titleView = (TextView) arg1.findViewById(R.id.info_item_title);
            holder.valueView = (TextView) arg1.findViewById(R.id.info_item_time);
            arg1.setTag(holder);
        } else {
            holder = (InflaterHolder) arg1.getTag();
        }
        // Any other item type fails this cast; missing keys show as empty text.
        JSONObject row = (JSONObject) getItem(arg0);
        holder.titleView.setText(row.optString("BNT_TITLE"));
        holder.valueView.setText(row.optString("BNT_DATETIME"));
        return arg1;
    }

}
