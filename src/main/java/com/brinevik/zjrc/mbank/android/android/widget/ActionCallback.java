/*
 * Callback with no arguments, which MessageDialog runs after OK closes it.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

public interface ActionCallback {
    public abstract void onAction();
}
