/*
 * Loan calculator screen. It reads an amount, a term in months, an annual rate in percent and a
 * repayment method, then builds a per-period repayment schedule with totals and shows it in a
 * LoanFormView. initViews finds the widgets, attaches the listener classes of this package, and
 * then calls restoreLoanData, which parses the cached rate list and starts a thread to refresh it.
 * The listener classes read and write the package-private widget fields and financeSaveList
 * directly. On calculate, calculateLoan is run once per loan, and a combined loan merges the two
 * schedules with addLoan.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brinevik.nfc.AmountParser;
import com.brinevik.util.StringUtil;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.FinanceCounter;
import com.brinevik.zjrc.mbank.android.android.entity.FinanceSaveAndLoan;
import com.brinevik.zjrc.mbank.android.android.entity.LoanResultVo;
import com.brinevik.zjrc.mbank.android.android.fragment.base.BaseFragment;
import com.brinevik.zjrc.mbank.android.android.view.LoanFormView;
import com.brinevik.zjrc.mbank.android.consts.AppConfig;
import com.brinevik.zjrc.mbank.android.listener.AmountTextWatcher;
import com.brinevik.zjrc.mbank.android.listener.RateTextWatcher;
import com.brinevik.zjrc.mbank.android.utils.AppUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.client.HttpClient;

/**
 * <p>标题: 贷款计算器</p>
 */
public class LoanCalculatorFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Holds the chosen repayment method rather than a date. calculateLoan reads it, and
     * ResetClickListener sets it back to the prompt text.
     */
    TextView dateText;
    EditText amountEdit, secondAmountEdit, termEdit, rateEdit, secondRateEdit;
    private Spinner loanTypeSpinner;
    private Button firstButton, secondButton, submitButton;
    private LinearLayout row1Layout, row2Layout, row3Layout, row4Layout, row5Layout;
    protected Button calcButton, clearButton;
    private ImageView logoImage;
    protected TextView titleText2, labelText1, labelText2;
    private int year, month, day;
    /**
     * Rate entries used to prefill the rate field; null until the cache is parsed or a fetch
     * succeeds, and replaced by the refresh thread.
     */
    List<FinanceSaveAndLoan> financeSaveList;
    private FinanceCounter currentCounter;
    LoanFormView formView;
    LinearLayout formContainer = null;
    LinearLayout inputLayout = null;
    LinearLayout sectionLayout = null;
    private static HttpClient httpClient = null;
    private ArrayAdapter<CharSequence> loanTypeAdapter;
    /**
     * A new list is created on every calculateLoan call, so a second call never overwrites the
     * rows held by the first result.
     */
    private ArrayList<FinanceCounter> counterList = null;
    
    private String amount = "";
    /**
     * Months per repayment period; it stays 1 in this class, so the number of periods equals the
     * whole number of months.
     */
    private int monthsPerPeriod = 1;
    /**
     * Groups digits with commas and keeps at most two decimals; the watchers on both the amount
     * and the term use it.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("#,###,##0.##");

    @Override
    public int getLayoutId() {
        return R.layout.finance_loan_calculator;
    }

    @Override
    protected void initViews() {
        calcButton = (Button) findView(R.id.finance_calc);
        calcButton.setVisibility(View.VISIBLE);
        logoImage = (ImageView) findView(R.id.image_logo);
        logoImage.setVisibility(View.VISIBLE);
        clearButton = (Button) findView(R.id.finance_clear);
        titleText2 = (TextView) findView(R.id.title_text2);
        labelText1 = (TextView) findView(R.id.text_label1);
        labelText2 = (TextView) findView(R.id.text_label2);
        
        loanTypeSpinner = (Spinner) findView(R.id.loanCategorySpinner);
        row1Layout = (LinearLayout) findView(R.id.loanCategoryLayout);
        row2Layout = (LinearLayout) findView(R.id.loanAmountLayout);
        row3Layout = (LinearLayout) findView(R.id.loanDateLayout);
        row4Layout = (LinearLayout) findView(R.id.loanTermLayout);
        row5Layout = (LinearLayout) findView(R.id.loanRateLayout);
        
        amountEdit = (EditText) findView(R.id.edtLoanAmount);
        secondAmountEdit = (EditText) findView(R.id.edtLoanAmount2);
        submitButton = (Button) findView(R.id.btnMinutes);
        // The categories come from a resource array; LoanTypeSelectedListener treats the last
        // entry as the combined loan.
        loanTypeAdapter = ArrayAdapter.createFromResource(activity, R.array.finance_loan_categories,
                        android.R.layout.simple_spinner_item);
        loanTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        loanTypeSpinner.setAdapter(loanTypeAdapter);
        loanTypeSpinner.setPrompt("请选择贷款类型");
        loanTypeSpinner.setOnItemSelectedListener(new LoanTypeSelectedListener(this));
        
        firstButton = (Button) findView(R.id.button_first);
        secondButton = (Button) findView(R.id.button_second);
        dateText = (TextView) findView(R.id.loan_date_text);
        termEdit = (EditText) findView(R.id.edtLoanTerm);
        rateEdit = (EditText) findView(R.id.edtLoanRate);
        secondRateEdit = (EditText) findView(R.id.edtLoanRate2);
        
        clearButton.setVisibility(View.GONE);
        titleText2.setText(R.string.mybank_finance_loan);
        // This button clears the inputs and returns from the result view to the input view.
        submitButton.setOnClickListener(new ResetClickListener(this));
        firstButton.setOnClickListener(new FirstButtonClickListener(this));
        secondButton.setOnClickListener(new SecondButtonClickListener(this));
        dateText.setOnClickListener(new DateClickListener(this));
        calcButton.setOnClickListener(this);
        
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        
        inputLayout = (LinearLayout) findView(R.id.input_view_common);
        formContainer = (LinearLayout) findView(R.id.resultLayout);
        // The form receives both layouts, and results are shown by swapping their visibility.
        formView = new LoanFormView(activity, inputLayout, formContainer, this);
        formContainer.addView(formView.getView());
        // Hidden until a calculation succeeds.
        formContainer.setVisibility(View.GONE);
        
        termEdit.addTextChangedListener(new AmountTextWatcher(termEdit, decimalFormat, 7));
        amountEdit.addTextChangedListener(new AmountTextWatcher(amountEdit, decimalFormat, 7));
        secondRateEdit.addTextChangedListener(new RateTextWatcher(secondRateEdit));
        // Focusing an empty rate field fills it from financeSaveList using the entered term.
        rateEdit.setOnFocusChangeListener(new AmountFocusChangeListener(this));
        
        // Called last, so the rate list is loaded only after every widget it feeds exists.
        restoreLoanData();
    }

    /**
     * The cached XML is parsed synchronously, so rate prefill works at once, and a fresh list is
     * then fetched in the background; if parsing fails, the list stays null.
     */
    private void restoreLoanData() {
        SharedPreferences financeSettings = activity.getSharedPreferences(AppConfig.settingStoreName, Context.MODE_PRIVATE);
        String rateXmlString = financeSettings.getString("FINANCE_LOAN_XML", "");

        if (AppUtil.isNotEmpty(rateXmlString)) {
            try {
                financeSaveList = AppUtil.parseRateXml(rateXmlString);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        // The thread may replace financeSaveList at any later time.
        new LoadFinanceThread(this).start();
    }

    /**
     * 按还款方式计算还款明细，输入无效时提示并返回 null
     */
    private LoanResultVo calculateLoan(String amountInput, String termInput, String rateInput, String repayMethodInput) {
        // The parsed amount is also kept in the field, and each call overwrites it.
        amount = AmountParser.parseAmount(amountInput.trim());
        // The term field groups thousands like the amount, so it is parsed the same way.
        String termStr = AmountParser.parseAmount(termInput.trim());
        String rateStr = rateInput.trim();
        String repayMethod = repayMethodInput.trim();
        
        counterList = new ArrayList<FinanceCounter>();
        Double totalInterest = 0.0, totalPrincipal = 0.0, totalPayment = 0.0;
        Double currentInterest = 0.0, currentPrincipal = 0.0, currentPayment = 0.0, remainingPrincipal = 0.0;
        // Number of repayment periods, which becomes the number on the result.
        int times = 0;
        LoanResultVo resultVo = null;

        boolean amountEmpty = StringUtil.isEmpty(amount);
        boolean termEmpty = StringUtil.isEmpty(termStr);
        boolean rateEmpty = StringUtil.isEmpty(rateStr);
        Double termDouble = 0.0;

        // Checked before every other field, so this message wins even when the amount is empty.
        // A term shorter than one period gives no repayment at all.
        if (!termEmpty && Double.parseDouble(termStr) < monthsPerPeriod) {
            Toast.makeText(activity, "请输入有效贷款期限！", Toast.LENGTH_SHORT).show();
            return null;
        }

        // Only the first missing or invalid field is reported; resultVo stays null and null is
        // returned.
        if (amountEmpty) {
            Toast.makeText(activity, "请输入贷款金额！", Toast.LENGTH_SHORT).show();
        } else if (termEmpty) {
            Toast.makeText(activity, "请输入贷款期限！", Toast.LENGTH_SHORT).show();
        } else if (repayMethod.equals("请选择还款方式")) {
            Toast.makeText(activity, "请选择还款方式！", Toast.LENGTH_SHORT).show();
        } else if (rateEmpty) {
            Toast.makeText(activity, R.string.mybank_finance_rate_set, Toast.LENGTH_SHORT).show();
        } else if (Double.valueOf(Double.parseDouble(rateStr)).compareTo(Double.valueOf(100)) > 0) {
            Toast.makeText(activity, "年利率请设置在合理范围内", Toast.LENGTH_SHORT).show();
        } else {
            Double amountDouble = Double.parseDouble(amount);
            termDouble = Double.parseDouble(termStr);
            // Percent to fraction, for example 6 becomes 0.06.
            Double rateDouble = Double.parseDouble(rateStr) / 100.0;
            
            // Lump sum: interest is months × annual rate / 12 × amount, paid in one period. For
            // example, 12 months at 6% on 10000 gives 600 interest, 10600 in total and 0
            // remaining.
            if (repayMethod.equals("一次性还本付息法")) {
                currentInterest = termDouble * rateDouble / 12.0 * amountDouble;
                Double currentTotal = currentInterest + amountDouble;
                Double currentRemaining = amountDouble - amountDouble;
                String interestFormatted = formatAmount(currentInterest);
                String totalFormatted = formatAmount(currentTotal);
                String remainingFormatted = formatAmount(currentRemaining);
                // A single period.
                times = parseWholePart(1.0);
                String principalFormatted = formatAmount(amountDouble);
                
                for (int i = 0; i < times; i++) {
                    currentCounter = new FinanceCounter();
                    // Row values go through formatAmount and back to double, so the row and the
                    // totals use the formatted figures.
                    currentCounter.setcHLiXi(Double.parseDouble(interestFormatted));
                    currentCounter.setcHBenJin(Double.parseDouble(principalFormatted));
                    currentCounter.setcHBenXi(Double.parseDouble(totalFormatted));
                    currentCounter.setsYBenJin(Double.parseDouble(remainingFormatted));
                    currentCounter.setStrTimes(times + "");
                    counterList.add(currentCounter);
                }
                
                totalInterest = Double.parseDouble(interestFormatted);
                totalPrincipal = Double.parseDouble(principalFormatted);
                totalPayment = Double.parseDouble(totalFormatted);
            } else if (repayMethod.equals("等额本金还款法")) {
                // The term check above makes the term at least one period, so times is at least 1
                // and the division below is defined.
                times = parseWholePart(termDouble / (double) monthsPerPeriod);
                currentPrincipal = amountDouble / times;
                
                for (int i = 1; i <= times; i++) {
                    currentCounter = new FinanceCounter();
                    currentInterest = (amountDouble - (i - 1) * currentPrincipal) * (rateDouble * monthsPerPeriod / 12.0);
                    currentPayment = currentInterest + currentPrincipal;
                    remainingPrincipal = amountDouble - currentPrincipal * i;
                    totalInterest += currentInterest;
                    // Recomputed each period, so it ends equal to the amount.
                    totalPrincipal = currentPrincipal * i;
                    totalPayment = totalPrincipal + totalInterest;
                    
                    currentCounter.setStrTimes(i + "");
                    currentCounter.setcHLiXi(currentInterest);
                    currentCounter.setcHBenJin(currentPrincipal);
                    currentCounter.setcHBenXi(currentPayment);
                    currentCounter.setsYBenJin(remainingPrincipal);
                    counterList.add(currentCounter);
                }
            } else if (repayMethod.equals("等额本息还款法")) {
                // The annuity formula divides by powerResult - 1, which is zero at a zero rate. A
                // zero rate ("0", "0.0", ...) therefore falls back to the equal-principal schedule,
                // where all interest is zero.
                if (rateDouble == 0) {
                    times = parseWholePart(termDouble / (double) monthsPerPeriod);
                    currentPrincipal = amountDouble / times;
                    
                    for (int i = 1; i <= times; i++) {
                        currentCounter = new FinanceCounter();
                        currentInterest = (amountDouble - (i - 1) * currentPrincipal) * (rateDouble * monthsPerPeriod / 12.0);
                        currentPayment = currentInterest + currentPrincipal;
                        remainingPrincipal = amountDouble - currentPrincipal * i;
                        totalInterest += currentInterest;
                        totalPrincipal = currentPrincipal * i;
                        totalPayment = totalPrincipal + totalInterest;
                        
                        currentCounter.setStrTimes(i + "");
                        currentCounter.setcHLiXi(currentInterest);
                        currentCounter.setcHBenJin(currentPrincipal);
                        currentCounter.setcHBenXi(currentPayment);
                        currentCounter.setsYBenJin(remainingPrincipal);
                        counterList.add(currentCounter);
                    }
                } else {
                    // Equal instalment: payment = P·(1+i)^n·i/((1+i)^n−1), where i = rate ×
                    // monthsPerPeriod / 12. For example, 12000 over 12 months at 6% gives i =
                    // 0.005, (1.005)^12 ≈ 1.061678 and a payment of about 1032.80.
                    times = parseWholePart(termDouble / (double) monthsPerPeriod);
                    Double firstInterest = rateDouble * monthsPerPeriod / 12.0 * amountDouble;
                    Double rateMultiplier = 1.0 + rateDouble * monthsPerPeriod / 12.0;
                    Double powerResult = 1.0;
                    // Computes (1+i)^times by repeated multiplication.
                    for (int i = 1; i <= times; i++) {
                        powerResult *= rateMultiplier;
                    }
                    Double monthlyPayment = rateMultiplier == 1.0 ? amountDouble 
                            : amountDouble * powerResult * (rateDouble * monthsPerPeriod / 12.0) / (powerResult - 1);
                    
                    remainingPrincipal = amountDouble;
                    // Each period pays interest on the remaining balance, and the rest of the
                    // payment is principal. In the example, period 1 pays 60 interest and 972.80
                    // principal, leaving 11027.20; the balance ends near zero, up to
                    // floating-point rounding.
                    for (int i = 1; i <= times; i++) {
                        currentCounter = new FinanceCounter();
                        currentInterest = remainingPrincipal * (rateDouble * monthsPerPeriod / 12.0);
                        currentPrincipal = monthlyPayment - currentInterest;
                        remainingPrincipal -= currentPrincipal;
                        totalInterest += currentInterest;
                        
                        currentCounter.setStrTimes(i + "");
                        currentCounter.setcHLiXi(currentInterest);
                        currentCounter.setcHBenJin(currentPrincipal);
                        currentCounter.setcHBenXi(monthlyPayment);
                        currentCounter.setsYBenJin(remainingPrincipal);
                        counterList.add(currentCounter);
                    }
                    // Totals here are not rounded; the principal total is the full amount.
                    totalPayment = monthlyPayment * times;
                    totalPrincipal = amountDouble;
                }
            }
            
            // Built only when every check passed.
            resultVo = new LoanResultVo();
            resultVo.setSumLiXi(totalInterest);
            resultVo.setSumBenJin(totalPrincipal);
            resultVo.setSumBenXi(totalPayment);
            resultVo.setNumber(times);
            resultVo.setListFina(counterList);
        }
        return resultVo;
    }

    /**
     * Delegates to AppUtil with a scale of 2.
     */
    private String formatAmount(Double amount) {
        return AppUtil.formatScalePadded(String.valueOf(amount), 2, true);
    }

    /**
     * Takes the text before the first dot, so a formatted "12.00" would give 12; formatted text
     * without a dot would make substring throw.
     */
    private int parseWholePart(Double amount) {
        String formatted = formatAmount(amount);
        return Integer.parseInt(formatted.substring(0, formatted.indexOf(".")));
    }

    /**
     * Adds the second schedule of a combined loan to the first, period by period.
     */
    private LoanResultVo addLoan(LoanResultVo first, LoanResultVo second) {
        ArrayList<FinanceCounter> firstRows = first.getListFina();
        for (int i = 0; i < firstRows.size() && i < second.getListFina().size(); i++) {
            FinanceCounter row = firstRows.get(i);
            FinanceCounter other = second.getListFina().get(i);
            row.setcHLiXi(row.getcHLiXi() + other.getcHLiXi());
            row.setcHBenJin(row.getcHBenJin() + other.getcHBenJin());
            row.setcHBenXi(row.getcHBenXi() + other.getcHBenXi());
            row.setsYBenJin(row.getsYBenJin() + other.getsYBenJin());
        }
        first.setSumLiXi(first.getSumLiXi() + second.getSumLiXi());
        first.setSumBenJin(first.getSumBenJin() + second.getSumBenJin());
        first.setSumBenXi(first.getSumBenXi() + second.getSumBenXi());
        return first;
    }

    @Override
    protected void initData() {
    }

    /**
     * Runs on LoadFinanceThread; it is package-private and final so the thread can call it.
     */
    final void loadFinanceSaveList() {
        // A failed fetch gives null and keeps the list parsed from the cache.
        List<FinanceSaveAndLoan> fetched = AppUtil.fetchRateList(activity.getSharedPreferences(AppConfig.settingStoreName, Context.MODE_PRIVATE));
        if (fetched != null) {
            financeSaveList = fetched;
        }
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.finance_calc:
                // The keyboard is hidden before the result form is shown so it is not covered.
                hideKeyboard();
                // The repayment method text shown in dateText.
                String method = dateText.getText().toString();
                LoanResultVo result = calculateLoan(amountEdit.getText().toString(), termEdit.getText().toString(),
                        rateEdit.getText().toString(), method);
                // A combined loan adds the second loan's schedule, at its own rate, period by period.
                if (result != null && secondAmountEdit.getVisibility() == View.VISIBLE) {
                    // The second loan shares the term and method but has its own amount and rate.
                    LoanResultVo second = calculateLoan(secondAmountEdit.getText().toString(), termEdit.getText().toString(),
                            secondRateEdit.getText().toString(), method);
                    // If the second loan is invalid, calculateLoan has already shown its toast,
                    // and the whole result is dropped.
                    result = second == null ? null : addLoan(result, second);
                }
                // On success the input view is swapped for the result view; on failure the input
                // view stays.
                if (result != null) {
                    formView.updateForm(result.getSumBenJin(), result.getSumLiXi(), result.getSumBenXi(), result.getNumber(),
                            result.getListFina());
                    inputLayout.setVisibility(View.GONE);
                    formContainer.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
