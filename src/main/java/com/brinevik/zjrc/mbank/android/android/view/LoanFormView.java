/*
 * Builds and fills the loan repayment result form. getView must run first: it inflates the layout
 * and creates the title view, the ListView and its backing items list, all of which updateForm
 * uses. updateForm turns the totals into a five-line summary, then refills items with one map per
 * FinanceCounter. The adapter binds that map's five keys to the five row views, and updateForm
 * then notifies it. The action button's listener reaches topLayout and bottomLayout through their
 * package-private fields.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.FinanceCounter;
import com.brinevik.zjrc.mbank.android.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loan result form: a summary and one row per repayment period, shown in the top layout in place
 * of the input form (the bottom layout) until its button goes back to the inputs.
 */
public class LoanFormView extends View {
    private Activity activity = null;
    private Fragment fragment = null;
    /**
     * Shared with LoanFormClickListener, which hides topLayout and shows bottomLayout.
     */
    LinearLayout topLayout = null;
    LinearLayout bottomLayout = null;
    LinearLayout middleLayout = null;
    private View rootView;
    private ListView listView;
    private LinearLayout listContainer;
    /**
     * The adapter's backing list. updateForm clears and refills this same instance, because the
     * adapter keeps its own reference to it.
     */
    private ArrayList<Map<String, String>> items;

    private String loanAmount = null;
    private String annualRate = null;
    private String termMonths = null;
    private String monthlyPayment = null;
    private String totalInterest = null;
    private String totalPayment = null;
    protected TextView titleView;
    protected Button actionButton;

    static {
        ELibrary.getLibrary().i1("MTU2Mw==");
    }

    public LoanFormView(Activity activity, LinearLayout bl, LinearLayout tl, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
        this.bottomLayout = bl;
        this.topLayout = tl;
    }

    /**
     * Shows the totals (principal, interest, principal plus interest), the number of periods and
     * the rows of the schedule.
     */
    public void updateForm(Double sumPrincipal, Double sumInterest, Double sumPayment, int periods, ArrayList<FinanceCounter> counters) {
        // The Double arguments are unboxed here and below, so none may be null.
        loanAmount = formatAmount(sumPrincipal);
        totalInterest = formatAmount(sumInterest);
        totalPayment = formatAmount(sumPayment);
        termMonths = String.valueOf(periods);
        // The average payment per period: 120,000.00 over 12 periods gives 10,000.00. With zero
        // periods the value shows 0.00 rather than an infinite quotient.
        monthlyPayment = formatAmount(periods == 0 ? 0 : sumPayment / periods);
        titleView.setText("贷款总额：" + loanAmount + "元\n还款期数：" + termMonths + "期\n月均还款：" + monthlyPayment
                + "元\n支付利息：" + totalInterest + "元\n还款总额：" + totalPayment + "元");
        // Cleared first, so each call replaces the rows instead of appending to them.
        items.clear();
        for (FinanceCounter counter : counters) {
            Map<String, String> row = new HashMap<String, String>();
            // These keys must match the from array in getView, or the row views stay blank.
            row.put("times", counter.getStrTimes());
            row.put("payment", formatAmount(counter.getcHBenXi()));
            row.put("principal", formatAmount(counter.getcHBenJin()));
            row.put("interest", formatAmount(counter.getcHLiXi()));
            row.put("remaining", formatAmount(counter.getsYBenJin()));
            items.add(row);
        }
        ((SimpleAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Two decimals with grouping; a rounding remainder below half a cent shows as 0.00.
     */
    private String formatAmount(double amount) {
        // Example: 0.004 and -0.003 both become 0, which also avoids a printed -0.00; 0.005 and
        // above are passed on unchanged.
        return AppUtil.formatAmount(Math.abs(amount) < 0.005 ? 0 : amount, 2, true);
    }

    /**
     * Inflates the form and binds its views; the fragment adds it to the top layout.
     */
    public View getView() {
        rootView = LayoutInflater.from(activity).inflate(R.layout.loan_form_view, null);
        titleView = (TextView) rootView.findViewById(R.id.loan_form_title);
        actionButton = (Button) rootView.findViewById(R.id.loan_form_view_button);
        listContainer = (LinearLayout) rootView.findViewById(R.id.listContainer);
        // Created before the adapter, so the adapter and updateForm share one list.
        items = new ArrayList<Map<String, String>>();
        // The ListView is built in code and placed into listContainer from the layout.
        listView = new ListView(activity);
        listView.setAdapter(new SimpleAdapter(activity, items, R.layout.loan_form_item,
                new String[] { "times", "payment", "principal", "interest", "remaining" },
                new int[] { R.id.loan_item_times, R.id.loan_item_payment, R.id.loan_item_principal,
                        R.id.loan_item_interest, R.id.loan_item_remaining }));
        listContainer.addView(listView);
        actionButton.setOnClickListener(new LoanFormClickListener(this));
        return rootView;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {    }
}
