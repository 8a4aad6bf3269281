/*
 * Loan calculator fragment with inputs for amount, total, rate and period, a result view, and
 * calculate and reset buttons. Both button listeners are created as fields, each holding this
 * fragment. formatAmount's pattern controls how money is shown.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;

import java.text.DecimalFormat;

public class LoanCalcFragment extends BaseFragment {
	private ImageView logoView;
	protected TextView amountLabel;
	private EditText principalInput;
	private EditText totalInput;
	protected TextView rateLabel;
	private EditText rateInput;
	private EditText periodInput;
	private TextView resultView;
	protected Button calcButton;
	protected Button resetButton;

	/**
	 * Groups integer digits by thousands and keeps at most four fraction digits without trailing
	 * zeros. In a comma-grouping locale, 1234567.5 gives "1,234,567.5" and 1000 gives "1,000".
	 * With no required integer digit, 0.5 gives ".5".
	 */
	private DecimalFormat moneyFormat = new DecimalFormat("#,###,###.####");

	/**
	 * Built during field initialization, so each fragment instance gets its own listener that
	 * refers back to that instance.
	 */
	private View.OnClickListener calcListener = new CalcButtonClickListener(this);

	private View.OnClickListener resetListener = new ResetButtonClickListener(this);

	private Button startButton;
	private Button endButton;

	static {
		ELibrary.getLibrary().i1("MTM0Mw==");
	}

	private void bindListeners() {
	}

	/**
	 * Takes a boxed Double, so a null argument is possible.
	 */
	private String formatAmount(Double amount) {
		return null;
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
}
