package com.brinevik.zjrc.mbank.android.android.view;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.R;
import com.brinevik.zjrc.mbank.android.android.entity.FinanceCounter;

import java.util.ArrayList;
import java.util.Map;

/**
 * Loan form view built from layouts passed in by the caller and views looked up in the activity.
 */
public class LoanFormView extends View {
    private Activity activity = null;
    private Fragment fragment = null;
    LinearLayout topLayout = null;
    LinearLayout bottomLayout = null;
    LinearLayout middleLayout = null;
    private View rootView;
    private ListView listView;
    private LinearLayout listContainer;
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

    /**
     * The bottom layout comes before the top layout in the parameter list.
     */
    public LoanFormView(Activity activity, LinearLayout bl, LinearLayout tl, Fragment fragment) {
        super(activity);
        this.fragment = fragment;
        this.activity = activity;
        this.bottomLayout = bl;
        this.topLayout = tl;
        // findViewById searches the activity's current content, so these are null unless that
        // layout already holds these IDs.
        this.titleView = (TextView) this.activity.findViewById(R.id.loan_form_title);
        this.actionButton = (Button) this.activity.findViewById(R.id.loan_form_view_button);
        this.listContainer = (LinearLayout) this.activity.findViewById(R.id.listContainer);
    }

    public void updateForm(Double loanAmount, Double annualRate, Double termYears, int termMonths, ArrayList<FinanceCounter> counters) {    }

    public View getView() {
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {    }
}
