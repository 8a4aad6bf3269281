/*
 * When a city is picked in MerchantSearchPage's city spinner, this fills the district spinner with
 * that city's districts.
 */
package com.brinevik.zjrc.mbank.android.android.merchant;

import android.content.res.TypedArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;

class CitySelectedListener implements AdapterView.OnItemSelectedListener {
    final MerchantSearchPage page;

    static {
        ELibrary.getLibrary().i1("MTQwMg==");
    }

    CitySelectedListener(MerchantSearchPage page) {
        this.page = page;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The city's districts (area_city_districts holds one district list per city).
        TypedArray districts = page.getResources().obtainTypedArray(R.array.area_city_districts);
        // The city's position picks the entry at the same index in area_city_districts, so that
        // array must list its district arrays in the same order as the city spinner's entries.
        page.typeAdapter = ArrayAdapter.createFromResource(page.getActivity(), districts.getResourceId(position, 0),
                android.R.layout.simple_spinner_item);
        // The TypedArray is recycled once the resource id has been read and must not be used after
        // this.
        districts.recycle();
        page.districtSpinner.setAdapter(page.typeAdapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
