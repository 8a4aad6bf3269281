/*
 * Shows an operator list dialog whose selection runs the chosen operator's JS function.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

import com.brinevik.zjrc.mbank.android.android.widget.OperatorDialog.OperatorListDialog;

import java.util.List;

/**
 * Runnable that shows the operator selection dialog.
 */
class ShowOperatorDialogTask implements Runnable {
    final NativePlugin plugin;
    final List items;

    ShowOperatorDialogTask(NativePlugin plugin, List items) {
        this.plugin = plugin;
        this.items = items;
    }

    @Override
    public void run() {
        // The listener keeps this task so it can reach the plugin's WebView.
        new OperatorListDialog<>(plugin.activity, items, new OperatorDialogListener(this)).showDialog();
    }
}
