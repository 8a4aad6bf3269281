/*
 * Shows message through the shared dialogBuilder with a fixed title and an OK button that only
 * closes the dialog. It stores the dialog in impl.alertDialog so the page can also close it.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowTitledMessageRunnable implements Runnable {
    final MsgClientJsImpl impl;
    final String message;

    ShowTitledMessageRunnable(MsgClientJsImpl impl, final String message) {
        this.impl = impl;
        this.message = message;
    }

    @Override
    public void run() {

        impl.dialogBuilder.setMessage(message);
        impl.dialogBuilder.setTitle("提示");
        impl.dialogBuilder.setPositiveButton("确定", new TitledMessageOkListener(this));
        impl.alertDialog = impl.dialogBuilder.show();
    }
}
