package com.brinevik.zjrc.mbank.android.android.view;

/**
 * A popup that a page opens; DatePickerHelper is the one the plugin shows.
 */
public interface PopupHelper {
    void show();
}
