package com.talridex.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.edog.ELibrary;
import com.talridex.base.BaseConstant;

/**
 * InputView对应C中Input对象的视图
 */
public final class InputView extends ScrollView implements BaseConstant  {
    static {
        ELibrary.getLibrary().i1("NzUz");
    }

    /**
     * Each input flag is a distinct bit, so they can be combined with bitwise OR without
     * overlapping.
     */
    private static final int XF_IME_NUMERIC = 0x00000002;
    private static final int XF_IME_PASSWORD = 0x00010000;
    private static final int XF_IME_LOWERCASE = 0x00000010;
    private static final int XF_IME_UPPERCASE = 0x00000020;

    private Activity activity;
    private boolean isDialogOpened;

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
        // Multi-line editing; the enclosing ScrollView lets text longer than the view scroll.
        edit.setSingleLine(false);
        addView(edit);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT));
        activity = a;
        alertDialog = createDialog();
        // Attached last, after activity and alertDialog are assigned, because the listener keeps a
        // reference to this view.
        edit.setOnFocusChangeListener(new EditFocusChangeListener(this));
    }

    /**
     * 创建窗口
     * @return
     */
    private Dialog createDialog() {
       return null;
    }

/**
 * 显示软键盘，并设置输入类型
 */

    private void showInputPanel() {
    }

/**
 * 打开输入框
 * @param type
 */
    public int openInputPanel(int type, int maxLength, String buffer) {
        return 0;
    }

/**
 * 获取输入框里的内容
 */
    public String getText() {
        return null;
    }
}
