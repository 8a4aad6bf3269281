/*
 * Opens the InputView dialog when its edit field gains focus, unless the dialog is already marked
 * open, which keeps the focus request made after showing it from reopening it.
 */
package com.talridex.view;

import android.view.View;

import com.edog.ELibrary;

class EditFocusChangeListener implements View.OnFocusChangeListener {

        final InputView inputView;

    static {
        ELibrary.getLibrary().i1("NzQ5");
    }

    EditFocusChangeListener(InputView inputView) {

            this.inputView = inputView;
        }

        /**
         * 聚焦时自动弹出对话框
         */
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && !inputView.isDialogOpened) {
                inputView.showInputPanel();
            }
        }
    }
