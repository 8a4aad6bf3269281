/*
 * Handles the cancel button: clears the InputView's open flag so a later focus can reopen the
 * dialog, then reports the cancel through the native callback.
 */
package com.talridex.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

class InputNegativeClickListener implements DialogInterface.OnClickListener {

        final InputView inputView;

    static {
        ELibrary.getLibrary().i1("NzUx");
    }

    InputNegativeClickListener(InputView inputView) {

            this.inputView = inputView;
        }

        /**
         * 点击输入框中取消按钮的回调
         */
        public void onClick(DialogInterface dialog, int which) {
            inputView.isDialogOpened = false;
            inputView.onClickInputCancelButton();
        }
    }
