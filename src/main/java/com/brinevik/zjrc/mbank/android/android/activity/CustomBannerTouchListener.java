/*
 * Touch listener for CustomBannerActivity whose onTouch returns false for every event. It consumes
 * nothing, so the view's own touch and click handling still receives the whole gesture.
 */
package com.brinevik.zjrc.mbank.android.android.activity;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

/**
 * Lint is silenced because onTouch never calls performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class CustomBannerTouchListener implements View.OnTouchListener {
	final CustomBannerActivity activity;

    static {
        ELibrary.getLibrary().i1("MTIwMA==");
    }

    CustomBannerTouchListener(CustomBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        return false;
    }
}
