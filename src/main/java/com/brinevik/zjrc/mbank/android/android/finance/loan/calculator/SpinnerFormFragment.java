/*
 * Form fragment with two spinners, each shown through an ArrayAdapter of SpinnerVo over its own
 * ArrayList. FirstSpinnerSelectListener and SecondSpinnerSelectListener take this fragment as
 * owner. Being its own View.OnClickListener, it can be attached to several views, with onClick
 * telling them apart by its View argument.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.entity.common.SpinnerVo;

import java.util.ArrayList;

public class SpinnerFormFragment extends BaseFragment implements View.OnClickListener {

	private ImageView logoView;
	private TextView dateLabel ;
	private EditText inputField ;
	private EditText amountInput ;

	private Spinner firstSpinner ;
	private Button confirmButton ;
	private Button cancelButton ;
	private TextView resultView;
	private TextView hintView;
	
	/**
	 * Left package-private, so listeners in this package can read these lists without accessors.
	 */
	ArrayList<SpinnerVo> firstItems;
	ArrayList<SpinnerVo> secondItems;
	
	private String optionNames[];

	private Spinner secondSpinner;
	protected TextView titleView;
	protected Button leftButton2;
	protected Button rightButton2;
	/**
	 * These hold the current choice of each spinner as strings, separate from the SpinnerVo lists.
	 */
	private String selectedFirst;
	private String selectedSecond;

	/**
	 * Each adapter pairs with the list of the same position, so the first adapter must show
	 * firstItems and the second must show secondItems.
	 */
	ArrayAdapter<SpinnerVo> firstAdapter;
	ArrayAdapter<SpinnerVo> secondAdapter;

	static {
		ELibrary.getLibrary().i1("MTM0MA==");
	}
	
	private void initSpinners(){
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

	@Override
	public void onClick(View v) {

	}
}
