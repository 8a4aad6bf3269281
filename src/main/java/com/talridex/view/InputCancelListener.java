/*
 * Handles a dialog cancel, such as the back key, the same way as the cancel button: it clears the
 * open flag and calls the native cancel callback.
 */
package com.talridex.view;

import android.content.DialogInterface;

import com.edog.ELibrary;

class InputCancelListener implements DialogInterface.OnCancelListener {
final InputView inputView;

        static {
            ELibrary.getLibrary().i1("NzUy");
        }

        /**
         * InputView的取消监听器
         */
        InputCancelListener(InputView inputView) {

            this.inputView = inputView;
        }

        /**
         * 对话框被取消时的回调
         */
        public void onCancel(DialogInterface dialog) {
            inputView.isDialogOpened = false;
            inputView.onClickInputCancelButton();
        }
    }
