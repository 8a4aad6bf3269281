/*
 * Holds four YTSafeEditText inputs and five buttons. initListeners gives the first four buttons
 * one shared listener and the fifth a separate clear listener. showRealText is the helper that
 * puts an input's true contents into a toast.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.edog.ELibrary;
import com.brinevik.android.activity.YTBaseActivity;
import com.brinevik.android.view.keyboard.YTSafeEditText;
import com.brinevik.zjrc.mbank.android.R;

public class KeyboardActivity extends YTBaseActivity {
    static {
        ELibrary.getLibrary().i1("MTE5MQ==");
    }

    /**
     * Created during field initialisation, while every input field is still null; the inputs are
     * set only later, in initViews.
     */
    private View.OnClickListener clickListener = new KeyboardShowTextClickListener(this);
    private Button buttonFive;
    private Button buttonFour;
    private Button buttonOne;
    private Button buttonThree;
    private Button buttonTwo;
    YTSafeEditText inputFour;
    YTSafeEditText inputOne;
    YTSafeEditText inputThree;
    YTSafeEditText inputTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_keyboard;
    }

    @Override
    protected void initViews() {
        inputOne = (YTSafeEditText) findViewById(R.id.keyboard_input_one);
        inputTwo = (YTSafeEditText) findViewById(R.id.keyboard_input_two);
        inputThree = (YTSafeEditText) findViewById(R.id.keyboard_input_three);
        inputFour = (YTSafeEditText) findViewById(R.id.keyboard_input_four);
        buttonOne = (Button) findViewById(R.id.keyboard_button_one);
        buttonTwo = (Button) findViewById(R.id.keyboard_button_two);
        buttonThree = (Button) findViewById(R.id.keyboard_button_three);
        buttonFour = (Button) findViewById(R.id.keyboard_button_four);
        buttonFive = (Button) findViewById(R.id.keyboard_button_five);
    }

    @Override
    protected void initData() {
    }

    /**
     * The first four buttons show what their input holds; the fifth clears the four.
     */
    @Override
    protected void initListeners() {
        buttonOne.setOnClickListener(clickListener);
        buttonTwo.setOnClickListener(clickListener);
        buttonThree.setOnClickListener(clickListener);
        buttonFour.setOnClickListener(clickListener);
        buttonFive.setOnClickListener(new KeyboardClearClickListener(this));
    }

    /**
     * The real text of an input, which its field shows only as the keyboard's echo.
     */
    void showRealText(YTSafeEditText input) {
        String text = input.getRealText();
        // getRealText may return null, which is shown as an empty toast rather than passed on to
        // makeText.
        Toast.makeText(this, text == null ? "" : text, Toast.LENGTH_SHORT).show();
    }

}
