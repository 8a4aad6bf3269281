/*
 * Shows or hides the title bar's right button.
 */
package com.brinevik.zjrc.mbank.android.android.plugin;

/**
 * Runnable that shows a right-side button on the title bar.
 */
class ShowRightButtonTask implements Runnable {
    final NativePlugin plugin;
    final boolean visible;
    final String title;
    final String callbackData;

    ShowRightButtonTask(NativePlugin plugin, boolean visible, String title, String callbackData) {
        this.plugin = plugin;
        this.visible = visible;
        this.title = title;
        this.callbackData = callbackData;
    }

    @Override
    public void run() {
        // Showing passes the title and callback data; hiding clears the text and passes null data.
        if (visible) {
            plugin.topBarListener.setRightButton(title, true, callbackData);
        } else {
            plugin.topBarListener.setRightButton("", false, null);
        }
    }
}
