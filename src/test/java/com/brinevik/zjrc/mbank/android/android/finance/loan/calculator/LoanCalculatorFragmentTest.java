package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import bankserver.BankServer;

import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.fragment.base.CallbackHost;
import com.brinevik.zjrc.mbank.android.android.activity.MainThread;

/** The loan calculator as the user fills it in and reads the schedule. */
@RunWith(RobolectricTestRunner.class)
public class LoanCalculatorFragmentTest {

	private CallbackHost host;
	private LoanCalculatorFragment page;

	@Before
	public void openCalculator() throws Exception {
		BankServer.shared().pointApp();
		host = Robolectric.buildActivity(CallbackHost.class).setup().get();
		page = new LoanCalculatorFragment();
		host.showFragment(page, false);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView view(int id) {
		return (TextView) page.findView(id);
	}

	private void type(int id, String text) {
		view(id).setText(text);
	}

	/** Picks the repayment method in the dialog that the method field opens. */
	private void chooseMethod(String method) {
		view(R.id.loan_date_text).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		RadioGroup group = (RadioGroup) shadowOf(dialog).getView();
		for (int i = 0; i < group.getChildCount(); i++) {
			RadioButton radio = (RadioButton) group.getChildAt(i);
			if (radio.getText().toString().equals(method)) {
				radio.performClick();
			}
		}
		idle();
		assertEquals(method, view(R.id.loan_date_text).getText().toString());
	}

	private void calculate(String amount, String term, String rate, String method) {
		type(R.id.edtLoanAmount, amount);
		type(R.id.edtLoanTerm, term);
		type(R.id.edtLoanRate, rate);
		chooseMethod(method);
		view(R.id.finance_calc).performClick();
		idle();
	}

	private String summary() {
		return view(R.id.loan_form_title).getText().toString();
	}

	/** The shown rows: period, payment, principal, interest, remaining principal. */
	@SuppressWarnings("unchecked")
	private String row(int index) {
		ListView list = (ListView) ((ViewGroup) page.findView(R.id.listContainer)).getChildAt(0);
		Map<String, String> row = (Map<String, String>) list.getAdapter().getItem(index);
		return row.get("times") + " " + row.get("payment") + " " + row.get("principal") + " " + row.get("interest")
				+ " " + row.get("remaining");
	}

	private int rows() {
		return ((ListView) ((ViewGroup) page.findView(R.id.listContainer)).getChildAt(0)).getAdapter().getCount();
	}

	@Test
	public void equalPrincipalAndAnnuitySchedulesFollowTheFormulas() {
		calculate("12000", "12", "6", "等额本金还款法");
		assertEquals("12,000", view(R.id.edtLoanAmount).getText().toString());
		assertEquals(View.GONE, page.findView(R.id.input_view_common).getVisibility());
		assertEquals(View.VISIBLE, page.findView(R.id.resultLayout).getVisibility());
		// principal 1000 a month, interest on the balance at 0.5 %: 60, 55, ..., 5
		assertEquals(12, rows());
		assertEquals("1 1,060.00 1,000.00 60.00 11,000.00", row(0));
		assertEquals("2 1,055.00 1,000.00 55.00 10,000.00", row(1));
		assertEquals("12 1,005.00 1,000.00 5.00 0.00", row(11));
		assertTrue(summary(), summary().contains("支付利息：390.00元"));
		assertTrue(summary(), summary().contains("还款总额：12,390.00元"));

		view(R.id.loan_form_view_button).performClick();
		assertEquals(View.VISIBLE, page.findView(R.id.input_view_common).getVisibility());
		assertEquals(View.GONE, page.findView(R.id.resultLayout).getVisibility());

		// P r (1+r)^n / ((1+r)^n - 1) = 12000 * 0.005 * 1.005^12 / (1.005^12 - 1) = 1032.80
		chooseMethod("等额本息还款法");
		view(R.id.finance_calc).performClick();
		idle();
		assertEquals(12, rows());
		assertEquals("1 1,032.80 972.80 60.00 11,027.20", row(0));
		assertEquals("12 1,032.80 1,027.66 5.14 0.00", row(11));
		assertTrue(summary(), summary().contains("支付利息：393.57元"));
		assertTrue(summary(), summary().contains("月均还款：1,032.80元"));
	}

	@Test
	public void aZeroRateDividesTheAmountEvenly() {
		calculate("12000", "12", "0.0", "等额本息还款法");
		assertEquals(12, rows());
		for (int i = 0; i < 12; i++) {
			assertEquals((i + 1) + " 1,000.00 1,000.00 0.00 " + String.format("%,d.00", 11000 - 1000 * i), row(i));
		}
		assertTrue(summary(), summary().contains("支付利息：0.00元"));
	}

	@Test
	public void inputsAreCheckedBeforeAnyResult() {
		// a term below one month, in any spelling, gives no schedule
		calculate("12000", "0.5", "6", "等额本金还款法");
		assertEquals("请输入有效贷款期限！", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.findView(R.id.resultLayout).getVisibility());
		type(R.id.edtLoanRate, "");
		type(R.id.edtLoanTerm, "12");
		view(R.id.finance_calc).performClick();
		assertEquals("请设置年利率", ShadowToast.getTextOfLatestToast());
		type(R.id.edtLoanRate, "120");
		view(R.id.finance_calc).performClick();
		assertEquals("年利率请设置在合理范围内", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, page.findView(R.id.resultLayout).getVisibility());
		// the term field groups thousands like the amount and is still read
		calculate("1200000", "1200", "6", "等额本金还款法");
		assertEquals("1,200", view(R.id.edtLoanTerm).getText().toString());
		assertEquals(1200, rows());
		assertEquals("1 7,000.00 1,000.00 6,000.00 1,199,000.00", row(0));
	}

	@Test
	public void aCombinedLoanAddsBothSchedulesAndTheRateListFillsTheRate() throws Exception {
		// the rate list comes from the server in the background and fills an empty rate for the term
		MainThread.until(() -> page.financeSaveList != null);
		type(R.id.edtLoanTerm, "36");
		page.findView(R.id.edtLoanRate).getOnFocusChangeListener().onFocusChange(page.findView(R.id.edtLoanRate), true);
		assertEquals("4.75", view(R.id.edtLoanRate).getText().toString());

		((Spinner) page.findView(R.id.loanCategorySpinner)).setSelection(2);
		idle();
		assertEquals(View.VISIBLE, page.findView(R.id.edtLoanAmount2).getVisibility());
		type(R.id.edtLoanAmount2, "12000");
		type(R.id.edtLoanRate2, "3.25");
		calculate("12000", "12", "6", "等额本金还款法");
		// 1000 + 1000 principal, 60 + 32.50 interest in the first month
		assertEquals("1 2,092.50 2,000.00 92.50 22,000.00", row(0));
		assertTrue(summary(), summary().contains("贷款总额：24,000.00元"));

		page.findView(R.id.btnMinutes).performClick();
		assertEquals("", view(R.id.edtLoanAmount).getText().toString());
		assertEquals("请选择还款方式", view(R.id.loan_date_text).getText().toString());
	}
}
