/*
 * Gives the refresh link back after a manual refresh: its text is reset and it becomes clickable
 * again, but only while the fragment is visible.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

class ResendCodeRunnable implements Runnable {
    final QRCodeVoCallback callback;

    ResendCodeRunnable(QRCodeVoCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // A post that arrives after the page was hidden or detached touches no views.
        if (this.callback.fragment.isVisible()) {
            callback.fragment.refreshText.setText(callback.fragment.getString(2131165445));
            callback.fragment.refreshText.setClickable(true);
        }
    }
}
