/*
 * Shows one place with its name and address in a header and the lines given for it listed beneath,
 * all taken from the fragment arguments. initViews finds the views and initData fills them, so
 * initData must run after it. initListeners hooks the header to AreaClickListener, which passes
 * the same arguments on to MapNavigationPage.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Bundle;
import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.R;

import java.util.List;
import java.util.ArrayList;

public class AreaListPage extends BaseFragment {
    private LinearLayout contentLayout;
    private ListView listView;
    private TextView nameText;
    private TextView addressText;
    private List<String> items;
    private String[] itemArray;
    private float latitude;
    private float longitude;
    private String regionName;
    private String cityName;
    private BranchItem selectedItem;

    static {
        ELibrary.getLibrary().i1("MTM4OQ==");
    }

    /**
     * Copies the list into a new array; an empty list gives a zero-length array.
     */
    private String[] toStringArray(List<String> list) {
        return list.toArray(new String[0]);
    }

    @Override
    public int getLayoutId() {
        return R.layout.map_list;
    }

    @Override
    protected void initViews() {
        titleText.setText(R.string.map_area_title);
        leftButton.setVisibility(View.GONE);
        contentLayout = (LinearLayout) findView(R.id.map_list_header);
        listView = (ListView) findView(R.id.map_list_items);
        nameText = (TextView) findView(R.id.map_list_name);
        addressText = (TextView) findView(R.id.map_list_address);
    }

    @Override
    protected void initData() {
        // A place ("name", "city", "address", "latitude", "longitude") and the lines listed under it ("items").
        Bundle args = getArguments();
        regionName = args.getString("name");
        cityName = args.getString("city");
        // Float.parseFloat throws when "latitude" or "longitude" is missing (null gives a
        // NullPointerException) or is not a number, so the arguments must carry both as numeric
        // strings.
        latitude = Float.parseFloat(args.getString("latitude"));
        longitude = Float.parseFloat(args.getString("longitude"));
        nameText.setText(regionName);
        addressText.setText(args.getString("address"));
        items = args.getStringArrayList("items");
        // A missing "items" list becomes an empty array, so the adapter is built with no rows
        // instead of failing on null.
        itemArray = toStringArray(items == null ? new ArrayList<String>() : items);
        selectedItem = new BranchItem(activity, itemArray);
        listView.setAdapter(selectedItem);
    }

    @Override
    protected void initListeners() {
        contentLayout.setOnClickListener(new AreaClickListener(this));
    }
}
