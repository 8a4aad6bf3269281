/*
 * Turns the area-list answer into the spinner data of AreaSelectActivity. It fills the province
 * list once, then rebuilds the city adapter from the first province in the answer, giving each
 * city its districts as child items. AreaSelectActivity.loadCities sends the request, and
 * ProvinceSelectedListener calls it again on every province choice, so each answer after the first
 * only replaces the cities. CitySelectedListener later copies a chosen city's child items into the
 * district list.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.http.ResultCodeResponseHandler;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaCountryResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.CitySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;

import java.util.ArrayList;
import java.util.List;

class AreaCountryCallback extends
        ResultCodeResponseHandler<AreaCountryResponse> {
    final AreaSelectActivity activity;

    static {
        ELibrary.getLibrary().i1("MTI5NQ==");
    }

    @SuppressWarnings("unchecked")
    AreaCountryCallback(AreaSelectActivity activity1, Class<?> voClazz) {
        // The unchecked cast lets callers pass the class as Class<?>; it holds only when that
        // class is AreaCountryResponse.class, which is what loadCities passes.
        super((Class<AreaCountryResponse>) voClazz);
        this.activity = activity1;
    }

    /**
     * The first answer lists the provinces; an answer for one province holds its cities, each with
     * its districts ("全部" first, for the whole city).
     */
    @Override
    public void onSuccess(AreaCountryResponse response) {
        List<AreaCountryResponse.Province> provinces = response.getAreaArray();
        if (provinces == null || provinces.isEmpty()) {
            return;
        }
        // provinceList is empty only before the first answer, so later answers never add to or
        // reorder the provinces, and each province keeps the position that loadCities looks up.
        if (activity.provinceList.isEmpty()) {
            for (int i = 0; i < provinces.size(); i++) {
                activity.provinceList.add(new SpinnerVo(i, provinces.get(i).getFstAreaNameCn(),
                        provinces.get(i).getFstAreaId()));
            }
            activity.provinceAdapter.notifyDataSetChanged();
        }
        // Only the first province in the answer is read: for a province request the answer holds
        // that province alone, and for the first request these are the first province's cities.
        List<AreaCountryResponse.FstArray> cities = provinces.get(0).getFstArray();
        if (cities == null) {
            return;
        }
        // Clearing before adding keeps the city spinner from mixing the cities of two provinces.
        activity.cityAdapter.clear();
        for (int i = 0; i < cities.size(); i++) {
            AreaCountryResponse.FstArray city = cities.get(i);
            ArrayList<SpinnerVo> districts = new ArrayList<SpinnerVo>();
            districts.add(new SpinnerVo(0, "全部", ""));
            if (city.getSecArray() != null) {
                for (AreaCountryResponse.SecArray district : city.getSecArray()) {
                    // The id is the position in the list (1 for the first district, since 全部 is
                    // 0), and the value is the district name, which BranchListActivity later sends
                    // as keyword.
                    districts.add(new SpinnerVo(districts.size(), district.getSecAreaNameCn(), district.getSecAreaNameCn()));
                }
            }
            CitySpinnerVo vo = new CitySpinnerVo();
            // The city's id is its index in the answer, so it matches its position in the city
            // spinner.
            vo.setId(i);
            vo.setName(city.getFstAreaNameCn());
            vo.setValue(city.getFstAreaId());
            vo.setChildItems(districts);
            activity.cityAdapter.add(vo);
        }
    }

    @Override
    public void onFailure(final String code, final String message) {
        // Only the server's message is shown; the spinners keep what they already held.
        Toast.makeText(activity.getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
