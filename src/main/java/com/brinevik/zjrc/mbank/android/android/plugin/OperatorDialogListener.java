/*
 * Runs the JS function named by the operator the user picks in the operator dialog; cancelling
 * does nothing.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.edog.ELibrary;
import com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog.OperatorSelectListener;
import com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog.WebOperatorVo;

/**
 * Listener that handles operator selection from the dialog.
 */
class OperatorDialogListener implements OperatorSelectListener<WebOperatorVo> {
    final ShowOperatorDialogTask parent;

    // ELibrary call run when the class loads
    static {
        ELibrary.getLibrary().i1("MTUxMw==");
    }

    OperatorDialogListener(ShowOperatorDialogTask parent) {
        this.parent = parent;
    }

    @Override
    public void onSelect(WebOperatorVo operator) {
        // The function is called with no arguments.
        parent.plugin.webView.loadUrl("javascript:" + operator.getFunc() + "()");
    }

    /**
     * No JS call is made when the dialog is cancelled.
     */
    @Override
    public void onCancel() {
    }
}
