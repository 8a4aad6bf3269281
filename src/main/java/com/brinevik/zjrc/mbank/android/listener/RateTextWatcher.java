package com.brinevik.zjrc.mbank.android.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an annual rate in percent to at most two decimals and at most 100: an input that breaks
 * either is taken back.
 */
public class RateTextWatcher implements TextWatcher {
    private EditText editText;
    private boolean editing = false;
    private String text = "";

    public RateTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (editing) {
            return;
        }
        String input = s.toString();
        int dot = input.indexOf('.');
        boolean valid = dot < 0 || input.length() - dot - 1 <= 2;
        if (valid && input.length() > 0 && !input.equals(".")) {
            try {
                valid = Double.parseDouble(input) <= 100;
            } catch (NumberFormatException e) {
                valid = false;
            }
        }
        if (!valid) {
            editing = true;
            editText.setText(text);
            editText.setSelection(text.length());
            editing = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (!editing) {
            text = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
