/*
 * Scrolls a WheelView so item targetIndex reaches the top: index 3 with itemHeight 40 scrolls to y
 * 120.
 */
package com.brinevik.zjrc.mbank.android.android.view;

class WheelScrollRunnable implements Runnable {
    final int targetIndex;
    final WheelView wheelView;

    WheelScrollRunnable(WheelView wheelView, int targetIndex) {
        this.wheelView = wheelView;
        this.targetIndex = targetIndex;
    }

    @Override
    public void run() {
        wheelView.smoothScrollTo(0, targetIndex * wheelView.itemHeight);
    }
}
