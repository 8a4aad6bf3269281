package com.brinevik.zjrc.mbank.android.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.edog.ELibrary;

import java.text.DecimalFormat;

public class AmountTextWatcher implements TextWatcher {
    private double amount;
    private int decimals;
    private EditText editText;
    private boolean editing = false;
    private DecimalFormat format = new DecimalFormat("##,###,###,##0.##");
    private long scale = 1;
    private String text;

    // Initialises the native library for this class
    static {
        ELibrary.getLibrary().i1("MTYyNQ==");
    }

    public AmountTextWatcher(EditText editText, DecimalFormat format, int decimals) {
        this.editText = editText;
        this.format = format;
        this.decimals = decimals;
        // scale = 10 ^ decimals
        for (int i = decimals; i > 0; i--) {
            this.scale *= 10;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
