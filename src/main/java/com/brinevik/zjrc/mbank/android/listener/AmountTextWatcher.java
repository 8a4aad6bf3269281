/*
 * Reformats an EditText as the user types an amount. afterTextChanged strips grouping commas,
 * splits the text at the first dot, regroups the whole part with the DecimalFormat and reattaches
 * at most two fractional digits. beforeTextChanged saves the text before each edit, so an entry
 * that overflows or does not parse can be put back. The editing flag stops the setText call from
 * re-entering both callbacks.
 */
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
    /**
     * Upper bound for the whole part. With decimals 3 the constructor makes it 1000, so 999 is
     * kept and 1000 is rejected.
     */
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

    /**
     * Groups the whole part with the format and keeps at most two decimals; a whole part of
     * scale or more is taken back.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (editing || s.length() == 0) {
            return;
        }
        String input = s.toString().replace(",", "");
        int dot = input.indexOf('.');
        String wholePart = dot < 0 ? input : input.substring(0, dot);
        // Keeps the dot and up to two digits after it, so "12.345" gives ".34". A trailing "." is
        // kept, so the user can go on typing.
        String decimalPart = dot < 0 ? "" : input.substring(dot, Math.min(input.length(), dot + 3));
        String result;
        try {
            amount = wholePart.length() == 0 ? 0 : Double.parseDouble(wholePart);
            // Below scale, "1234.5" becomes the formatted 1234 followed by ".5". An empty whole
            // part with a decimal part, such as ".5", stays ".5".
            result = amount >= scale ? text : (wholePart.length() == 0 ? "" : format.format(amount)) + decimalPart;
        } catch (NumberFormatException e) {
            result = text;
        }
        // The text is written back only when it changed, which avoids a loop of edits; when it is
        // written, the cursor moves to the end.
        if (!result.equals(s.toString())) {
            editing = true;
            editText.setText(result);
            editText.setSelection(result.length());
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
