/*
 * EditText whose input comes through a SafeKeyboardDialog. The constructor reads the SafeEditText
 * attributes into a keyboard type and five flags, builds the dialog with them and registers this
 * view as its InputListener. Without attributes no dialog is created and keyboardHelper stays
 * null.
 */
package com.brinevik.zjrc.mbank.android.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

import com.edog.ELibrary;
import com.brinevik.android.view.keyboard.InputListener;
import com.brinevik.android.view.keyboard.KeyboardType;
import com.brinevik.android.view.keyboard.SafeKeyboardDialog;
import com.brinevik.res.StyleableRes;
import com.brinevik.zjrc.mbank.android.android.activity.MainActivity;

public class YTSafeEditText extends EditText implements InputListener {
    private SafeKeyboardDialog keyboardHelper;
    private MainActivity activity;
    private String realText;
    private KeyboardType inputType;
    private boolean hasDecimalPoint;
    private boolean hasSpace;
    private boolean hasSymbol;
    private boolean shuffleKeys;
    private boolean showTips;

    static {
        ELibrary.getLibrary().i1("MTU1MA==");
    }

    public YTSafeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, StyleableRes.SafeEditText);
            // CHARACTER also covers any value outside 0 to 3, as the switch has no default branch.
            inputType = KeyboardType.CHARACTER;
            switch (ta.getInt(0, 0)) {
                case 0:
                    inputType = KeyboardType.CHARACTER;
                    break;
                case 1:
                    inputType = KeyboardType.NUMBER;
                    break;
                case 2:
                    inputType = KeyboardType.MONEY;
                    break;
                case 3:
                    inputType = KeyboardType.IDCARD;
                    break;
            }
            // Unset attributes leave decimal point and symbols off, and space, key shuffling and
            // tips on.
            hasDecimalPoint = ta.getBoolean(1, false);
            hasSpace = ta.getBoolean(2, true);
            hasSymbol = ta.getBoolean(3, false);
            shuffleKeys = ta.getBoolean(4, true);
            showTips = ta.getBoolean(5, true);
            // Recycled only after all six values are read, as a recycled array cannot be read
            // again.
            ta.recycle();
            // The dialog receives this view both as a constructor argument and, on the next line,
            // as its input listener.
            keyboardHelper = new SafeKeyboardDialog(getContext(), inputType, hasDecimalPoint, hasSpace, hasSymbol,
                    shuffleKeys, showTips, this, true);
            keyboardHelper.setInputListener(this);
            setupKeyboard();
        }
    }

    private void setupKeyboard() {

    }

    public void setActivity(MainActivity activity) {

    }

    @Override
    public void afterKeyInput(String pwdAfterKeyInput, int inputCount) {

    }

    public String getRealText() {
        return null;
    }

    private void handleKeyInput(String keyInput, int start) {

    }

}
