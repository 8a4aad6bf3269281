/*
 * Shows a dialog for choosing the repayment method. It builds a radio group with two methods and
 * pre-checks the one that matches dateText. It then passes the buttons and the dialog to
 * RadioCheckedChangeListener, which writes the chosen text back and closes the dialog.
 */
package com.brinevik.zjrc.mbank.android.android.finance.loan.calculator;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.edog.ELibrary;

class DateClickListener implements View.OnClickListener {
    final LoanCalculatorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MTM1Mg==");
    }

    DateClickListener(LoanCalculatorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The repayment method is chosen from a dialog with one radio button per method.
        RadioGroup group = new RadioGroup(view.getContext());
        RadioButton firstRadio = new RadioButton(view.getContext());
        // Each button gets a generated id so that the checkedId reported by the group can tell the
        // two apart.
        firstRadio.setId(View.generateViewId());
        firstRadio.setText("等额本息还款法");
        RadioButton secondRadio = new RadioButton(view.getContext());
        secondRadio.setId(View.generateViewId());
        secondRadio.setText("等额本金还款法");
        group.addView(firstRadio);
        group.addView(secondRadio);
        String current = fragment.dateText.getText().toString();
        // When dateText still holds the prompt, neither button starts out checked.
        firstRadio.setChecked(current.equals(firstRadio.getText().toString()));
        secondRadio.setChecked(current.equals(secondRadio.getText().toString()));
        AlertDialog dialog = new AlertDialog.Builder(view.getContext()).setTitle("请选择还款方式").setView(group).create();
        // The listener is attached after pre-checking, so setChecked does not fire it and close
        // the dialog before it is shown.
        group.setOnCheckedChangeListener(new RadioCheckedChangeListener(this, firstRadio, dialog, secondRadio));
        dialog.show();
    }
}
