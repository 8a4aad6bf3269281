/*
 * Runs the area picker. initData builds the three spinners once and asks for the provinces; the
 * selection listeners drive everything after that. Picking a province reloads its cities through
 * AreaCountryCallback, picking a city copies its districts into cityList, and picking a district
 * stores it in selectedArea. Query or confirm gathers the three choices, posts them on the
 * EventBus for BranchListActivity.onEvent, and goes back.
 */
package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.edog.ELibrary;
import com.brinevik.http.HttpManager;
import com.brinevik.http.RequestParams;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.branch.AreaCountryResponse;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.CitySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;
import com.brinevik.zjrc.mbank.android.service.UrlConfig;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Picks a province, a city and a district (the areas come from the server, a province's cities
 * when it is chosen) and hands them back as an ArraySpinnerVo of three items through the EventBus.
 */
public class AreaSelectActivity extends BaseFragment implements
		View.OnClickListener {
	private ArraySpinnerVo areaVo;
	/**
	 * The district chosen last. It is null until a city has been chosen, and while it is null
	 * query and confirm refuse.
	 */
	SpinnerVo selectedArea;
	/**
	 * Backs provinceAdapter directly, so adding to this list and then calling notifyDataSetChanged
	 * updates the province spinner.
	 */
	ArrayList<SpinnerVo> provinceList;
	/**
	 * Holds the districts of the chosen city, not cities; it backs branchAdapter, which is the
	 * district spinner's adapter.
	 */
	ArrayList<SpinnerVo> cityList;
	/**
	 * Position of the chosen province in provinceList; -1 makes loadCities ask for the province
	 * list itself.
	 */
	int selectedIndex;
	ArrayAdapter<SpinnerVo> provinceAdapter;
	ArrayAdapter<CitySpinnerVo> cityAdapter;
	ArrayAdapter<SpinnerVo> branchAdapter;
	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner branchSpinner;
	private Button resetButton;
	private Button queryButton;
	private Button confirmButton;
	private Button cancelButton;

	static {
		ELibrary.getLibrary().i1("MTI5MQ==");
	}

	/**
	 * The province and district adapters wrap the lists themselves rather than copies, so the
	 * callback and listeners change those spinners by editing the lists. The city adapter owns its
	 * own list and is changed only through clear and add.
	 */
	private void initSpinners() {
		provinceList = new ArrayList<SpinnerVo>();
		cityList = new ArrayList<SpinnerVo>();
		provinceAdapter = new ArrayAdapter<SpinnerVo>(activity, android.R.layout.simple_spinner_item, provinceList);
		cityAdapter = new ArrayAdapter<CitySpinnerVo>(activity, android.R.layout.simple_spinner_item,
				new ArrayList<CitySpinnerVo>());
		branchAdapter = new ArrayAdapter<SpinnerVo>(activity, android.R.layout.simple_spinner_item, cityList);
		provinceSpinner.setAdapter(provinceAdapter);
		citySpinner.setAdapter(cityAdapter);
		branchSpinner.setAdapter(branchAdapter);
	}

	/** Asks for the provinces (selectedIndex below 0) or for the cities of the chosen province. */
	void loadCities() {
		RequestParams params = new RequestParams(1);
		if (selectedIndex >= 0) {
			// The value sent is the area id that AreaCountryCallback stored, so selectedIndex must
			// be a valid index into provinceList.
			params.put("areaId", provinceList.get(selectedIndex).getValue());
		}
		HttpManager.getWithParams(UrlConfig.getZjUrl("ZJ_BANK_BRANCH_AREA_LIST"), params,
				new AreaCountryCallback(this, AreaCountryResponse.class));
	}

	@Override
	public int getLayoutId() {
		return R.layout.branch_area_select;
	}

	@Override
	protected void initViews() {
		titleText.setText(R.string.area_title);
		provinceSpinner = (Spinner) findView(R.id.area_province_spinner);
		citySpinner = (Spinner) findView(R.id.area_city_spinner);
		branchSpinner = (Spinner) findView(R.id.area_district_spinner);
		resetButton = (Button) findView(R.id.area_reset_button);
		queryButton = (Button) findView(R.id.area_query_button);
		confirmButton = (Button) findView(R.id.area_confirm_button);
		cancelButton = (Button) findView(R.id.area_cancel_button);
	}

	@Override
	protected void initData() {
		// provinceList is null only on the first visit, so returning to this page keeps the
		// choices and sends no new request.
		if (provinceList == null) {
			initSpinners();
			// Set before loadCities so that the first request goes out without an areaId and asks
			// for the provinces.
			selectedIndex = -1;
			loadCities();
		}
	}

	@Override
	protected void initListeners() {
		leftButton.setOnClickListener(this);
		resetButton.setOnClickListener(this);
		queryButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
		branchSpinner.setOnItemSelectedListener(new AreaSelectedListener(this));
	}

	public void onClick(View view) {
		if (view == resetButton) {
			// When a selection changes, the listeners reload the first province's cities and pick
			// the first city's 全部 entry again.
			provinceSpinner.setSelection(0);
			citySpinner.setSelection(0);
			branchSpinner.setSelection(0);
		} else if (view == queryButton || view == confirmButton) {
			CitySpinnerVo city = (CitySpinnerVo) citySpinner.getSelectedItem();
			// city is null before any cities have arrived, and selectedArea is null before any
			// city has been chosen.
			if (city == null || selectedArea == null) {
				showShortToastRes(R.string.area_none);
				return;
			}
			ArrayList<SpinnerVo> items = new ArrayList<SpinnerVo>();
			items.add((SpinnerVo) provinceSpinner.getSelectedItem());
			// A plain SpinnerVo copy of the city, so all three posted items are of one type.
			items.add(new SpinnerVo(city.getId(), city.getName(), city.getValue()));
			items.add(selectedArea);
			areaVo = new ArraySpinnerVo(items);
			// The list screen reads the values of items 0, 1 and 2 as province, city and keyword.
			EventBus.getDefault().post(areaVo);
			activity.onBackPressed();
		} else if (view == cancelButton || view == leftButton) {
			activity.onBackPressed();
		}
	}
}
