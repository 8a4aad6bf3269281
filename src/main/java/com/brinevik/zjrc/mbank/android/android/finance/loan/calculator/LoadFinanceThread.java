/*
 * Runs fragment.loadFinanceSaveList away from the UI thread. Any exception is printed and dropped,
 * so the rate list parsed from the cache stays in use.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

class LoadFinanceThread extends Thread {
    final LoanCalculatorFragment fragment;

    LoadFinanceThread(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.loadFinanceSaveList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
