/*
 * A plain BaseAdapter over a list of payees, each row showing the payee name and a masked account.
 * Rows are recycled, but their two text views are looked up again on every bind. Item ids are the
 * positions, and a null list counts as empty.
 */
package com.brinevik.zjrc.mbank.android.android.adapter.yao;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.yao.YaoResponse.Custom;

import java.util.ArrayList;

public class YaoCustomAdapter extends BaseAdapter {
    static {
        ELibrary.getLibrary().i1("MTE4Ng==");
    }

    private LayoutInflater inflater;
    private ArrayList<Custom> items;

    public YaoCustomAdapter(ArrayList<Custom> items, Activity host) {
        this.items = items;
        this.inflater = host.getLayoutInflater();
    }

    public Custom getItemAt(int index) {
        return items.get(index);
    }

    /**
     * The account with all but its first and last four digits hidden.
     */
    public String getItemLabel(String value) {
        // null and values of eight characters or fewer pass through unchanged. For example,
        // "1234567890123456" gives "1234 **** 3456".
        if (value == null || value.length() <= 8) {
            return value;
        }
        return value.substring(0, 4) + " **** " + value.substring(value.length() - 4);
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int arg0) {
        return getItemAt(arg0);
    }

    @Override
    public long getItemId(int number) {
        return number;
    }

    @Override
    public View getView(int index, View row, ViewGroup parent) {
        if (row == null) {
            row = inflater.inflate(R.layout.yao_custom_item, parent, false);
        }
        Custom payee = getItemAt(index);
        ((TextView) row.findViewById(R.id.yao_item_name)).setText(payee.getSFT_REC_NAME());
        ((TextView) row.findViewById(R.id.yao_item_account)).setText(getItemLabel(payee.getSFT_REC_ACCOUNT()));
        return row;
    }

}
