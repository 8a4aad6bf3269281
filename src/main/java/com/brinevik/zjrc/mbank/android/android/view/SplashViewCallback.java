/*
 * Single-method callback that signals that a splash display has finished.
 */
package com.brinevik.zjrc.mbank.android.android.view;

public interface SplashViewCallback {
    public void onSplashComplete();
}
