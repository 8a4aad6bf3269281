/*
 * Shows one branch: its city and area, name, address and distance in a header, with the given
 * lines listed beneath and the keyword's line scrolled into view. initData reads everything from
 * the fragment arguments and fills the views that initViews found, so it must run after it. The
 * header opens MapNavigationPage with those same arguments through BranchClickListener.
 */
package com.brinevik.zjrc.mbank.android.android.map;

import android.widget.ListView;
import android.widget.TextView;
import android.os.Bundle;
import android.view.View;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.utils.MapCoordUtil;

import java.util.List;
import java.util.ArrayList;

public class BranchListPage extends BaseFragment {
    private String branchName;
    private String areaName;
    private String cityName;
    private ListView listView;
    private float distance;
    private TextView summaryText;
    private List<String> items;
    private String[] itemArray;
    /**
     * Adapter over itemArray; the list's rows and the index used by setSelection both follow the
     * order of "items".
     */
    private BranchItem adapterHolder;
    private String keyword;
    private int selectedIndex;
    private TextView titleText3;
    private TextView nameText;
    private TextView addressText;

    static {
        ELibrary.getLibrary().i1("MTM4NA==");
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
        titleText.setText(R.string.map_branch_title);
        leftButton.setVisibility(View.GONE);
        listView = (ListView) findView(R.id.map_list_items);
        titleText3 = (TextView) findView(R.id.map_list_title3);
        nameText = (TextView) findView(R.id.map_list_name);
        addressText = (TextView) findView(R.id.map_list_address);
        summaryText = (TextView) findView(R.id.map_list_summary);
    }

    @Override
    protected void initData() {
        // A branch ("name", "area", "city", "address", "distance" in metres, "latitude", "longitude"), the
        // lines listed under it ("items") and the one to show first ("keyword").
        Bundle args = getArguments();
        branchName = args.getString("name");
        areaName = args.getString("area");
        cityName = args.getString("city");
        // Unlike the coordinates, "distance" has a default: when it is missing, "0" is parsed and
        // the summary is built from 0.0; a value that is not a number still throws
        // NumberFormatException.
        distance = Float.parseFloat(args.getString("distance", "0"));
        keyword = args.getString("keyword");
        titleText3.setText(cityName + " " + areaName);
        nameText.setText(branchName);
        addressText.setText(args.getString("address"));
        // The parsed float is turned back into text for MapCoordUtil.formatDistance, e.g. the
        // argument "1250" becomes 1250.0f and then the string "1250.0".
        summaryText.setText(getString(R.string.map_distance_to, MapCoordUtil.formatDistance(String.valueOf(distance))));
        items = args.getStringArrayList("items");
        // A missing "items" list becomes an empty array, so the adapter never sees null.
        itemArray = toStringArray(items == null ? new ArrayList<String>() : items);
        adapterHolder = new BranchItem(activity, itemArray);
        listView.setAdapter(adapterHolder);
        // indexOf gives the position of the first line equal to keyword, or -1; with a null
        // keyword it matches only a null line. A missing list and -1 both leave the list at its
        // top.
        selectedIndex = items == null ? -1 : items.indexOf(keyword);
        if (selectedIndex >= 0) {
            listView.setSelection(selectedIndex);
        }
    }

    @Override
    protected void initListeners() {
        findView(R.id.map_list_header).setOnClickListener(new BranchClickListener(this));
    }
}
