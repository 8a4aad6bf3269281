package com.brinevik.zjrc.mbank.android.android.branch.list;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.common.ArraySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.CitySpinnerVo;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;

import java.util.ArrayList;

public class AreaSelectActivity extends BaseFragment implements
		View.OnClickListener {
	private ArraySpinnerVo areaVo;
	private SpinnerVo selectedArea;
	private ArrayList<SpinnerVo> provinceList;
	private ArrayList<SpinnerVo> cityList;
	/**
	 * This has no initializer, so it starts at 0, which is the first spinner entry.
	 */
	private int selectedIndex;
	private ArrayAdapter<SpinnerVo> provinceAdapter;
	private ArrayAdapter<CitySpinnerVo> cityAdapter;
	private ArrayAdapter<SpinnerVo> branchAdapter;
	private Spinner provinceSpinner;
	private Spinner citySpinner;
	private Spinner branchSpinner;
	private Button resetButton;
	private Button queryButton;
	private Button confirmButton;
	private Button cancelButton;

	static {
		// Runs once at class initialization, before any spinner or adapter here is created.
		ELibrary.getLibrary().i1("MTI5MQ==");
	}

	private void initSpinners() {
	}

	private void loadCities() {
	}

	@Override
	public int getLayoutId() {
		return 0;
	}

	@Override
	protected void initViews() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initListeners() {
	}

	public void onClick(View view) {
	}
}
