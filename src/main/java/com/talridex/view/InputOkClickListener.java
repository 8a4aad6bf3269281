/*
 * Handles the OK button: clears the open flag first, then calls the native OK callback; the typed
 * text stays available through InputView.getText.
 */
package com.talridex.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

class InputOkClickListener implements DialogInterface.OnClickListener {

        final InputView inputView;

    static {
        ELibrary.getLibrary().i1("NzUw");
    }

    InputOkClickListener(InputView inputView) {

            this.inputView = inputView;
        }

        /**
         * 点击输入框中确定按钮的回调
         */
        public void onClick(DialogInterface dialog, int which) {
            inputView.isDialogOpened = false;
            inputView.onClickInputOkButton();
        }
    }
