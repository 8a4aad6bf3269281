/*
 * Receives the confirm or cancel choice from the dialogs DialogUtil builds.
 */
package com.brinevik.zjrc.mbank.android.utils;

public interface DialogCallback {

    void onConfirm();
    void onCancel();
}
