/*
 * Provides text input as a dialog: the view wraps one multi-line EditText and is itself the
 * content of an AlertDialog built once in the constructor. openInputPanel maps its type flags to
 * an Android input type and filters, loads the buffer and shows the dialog. The OK, cancel-button
 * and cancel listeners clear isDialogOpened and call the native methods. isDialogOpened is
 * package-visible so these listeners and the focus listener share it.
 */
package com.talridex.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

import java.util.ArrayList;

/**
 * InputView对应C中Input对象的视图
 */
public final class InputView extends ScrollView implements BaseConstant  {
    static {
        ELibrary.getLibrary().i1("NzUz");
    }

    /**
     * Combinable bits of openInputPanel's type argument; only these four are tested, and other
     * bits are ignored.
     */
    private static final int XF_IME_NUMERIC = 0x00000002;
    private static final int XF_IME_PASSWORD = 0x00010000;
    private static final int XF_IME_LOWERCASE = 0x00000010;
    private static final int XF_IME_UPPERCASE = 0x00000020;

    private Activity activity;
    boolean isDialogOpened;

    Dialog alertDialog;
    private EditText edit;

    /**
     * 点击输入框ok时的回调
     */
    public native void onClickInputOkButton();

    /**
     * 点击输入框cancel时的回调
     */
    public native void onClickInputCancelButton();

    /**
     * InputView的构造方法
     * @param a
     */
    public InputView(Activity a) {
        super(a);
        edit = new EditText(a);
        edit.setSingleLine(false);
        addView(edit);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT));
        activity = a;
        // activity must already be set here, because createDialog builds the dialog on it.
        alertDialog = createDialog();
        edit.setOnFocusChangeListener(new EditFocusChangeListener(this));
    }

    /**
     * 创建窗口
     * @return
     */
    private Dialog createDialog() {
        return new AlertDialog.Builder(activity).setView(this)
                .setPositiveButton(android.R.string.ok, new InputOkClickListener(this))
                .setNegativeButton(android.R.string.cancel, new InputNegativeClickListener(this))
                .setOnCancelListener(new InputCancelListener(this)).create();
    }

/**
 * 显示软键盘，并设置输入类型
 */

    void showInputPanel() {
        // Set before the focus request so EditFocusChangeListener does not open the dialog a
        // second time.
        isDialogOpened = true;
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        alertDialog.show();
        edit.requestFocus();
    }

/**
 * 打开输入框
 * @param type
 */
    public int openInputPanel(int type, int maxLength, String buffer) {
        // Example: type 0x00010002 gives TYPE_CLASS_NUMBER plus TYPE_NUMBER_VARIATION_PASSWORD,
        // while 0x00010000 gives TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD.
        int inputType = (type & XF_IME_NUMERIC) != 0 ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT;
        if ((type & XF_IME_PASSWORD) != 0) {
            inputType |= (type & XF_IME_NUMERIC) != 0 ? InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    : InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        edit.setInputType(inputType | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        ArrayList<InputFilter> filters = new ArrayList<InputFilter>();
        filters.add(new InputFilter.LengthFilter(maxLength));
        // Upper case wins when both case bits are set; the lower-case filter returns a plain
        // String, so spans in the typed text are dropped.
        if ((type & XF_IME_UPPERCASE) != 0) {
            filters.add(new InputFilter.AllCaps());
        } else if ((type & XF_IME_LOWERCASE) != 0) {
            filters.add(new InputFilter() {
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    return source.subSequence(start, end).toString().toLowerCase();
                }
            });
        }
        edit.setFilters(filters.toArray(new InputFilter[filters.size()]));
        // The filters are already in place, so the initial buffer is also cut to maxLength and
        // case-converted.
        edit.setText(buffer);
        showInputPanel();
        // Always 0; nothing above reports a failure.
        return 0;
    }

/**
 * 获取输入框里的内容
 */
    public String getText() {
        return edit.getText().toString();
    }
}
