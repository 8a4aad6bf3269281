/*
 * Fills the shared dialogBuilder with the message, a fixed title and an OK button whose
 * MessageOkListener calls the page function named in title. It then shows the dialog and stores it
 * in impl.alertDialog so it can be dismissed later.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

class ShowMessageRunnable implements Runnable {
    final MsgClientJsImpl impl;
    final String message;
    final String title;

    ShowMessageRunnable(MsgClientJsImpl impl, final String message, final String title) {
        this.impl = impl;
        this.message = message;
        this.title = title;
    }

    @Override
    public void run() {

        impl.dialogBuilder.setMessage(message);
        impl.dialogBuilder.setTitle("提示");
        impl.dialogBuilder.setPositiveButton("确定", new MessageOkListener(this));
        impl.alertDialog = impl.dialogBuilder.show();
    }
}
