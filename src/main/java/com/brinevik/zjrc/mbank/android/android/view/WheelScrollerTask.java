/*
 * Polls a wheel's scroll position to detect when scrolling stops, then settles the selection.
 * While scrollY differs from the last sample, it stores the new sample and runs again after
 * checkDelay. Once two samples match, it either selects the item on an exact boundary or posts
 * WheelNextItemRunnable (past halfway) or ScrollRunnable (otherwise).
 */
package com.brinevik.zjrc.mbank.android.android.view;

class WheelScrollerTask implements Runnable {
    final WheelView wheel;

    WheelScrollerTask(WheelView view) {
        wheel = view;
    }

    public void run() {
        int scrollY = wheel.getScrollY();
        // Scrolling has stopped: snap to the nearest item
        if (wheel.lastScrollY - scrollY == 0) {
            int remainder = wheel.lastScrollY % wheel.itemHeight;
            int divided = wheel.lastScrollY / wheel.itemHeight;
            // Example, with itemHeight 40: a lastScrollY of 80 gives remainder 0 and selects index
            // 2 plus offset. 130 gives remainder 10, which is not above 20, so ScrollRunnable is
            // posted. A remainder of exactly 20 also takes that branch.
            if (remainder == 0) {
                wheel.selectedIndex = divided + wheel.offset;
                wheel.notifySelected();
            } else if (remainder > wheel.itemHeight / 2) {
                wheel.post(new WheelNextItemRunnable(this, remainder, divided));
            } else {
                wheel.post(new ScrollRunnable(this, remainder, divided));
            }
        } else {
            // Stores the new sample; the next check runs through wheel.scrollerTask after
            // checkDelay.
            wheel.lastScrollY = wheel.getScrollY();
            wheel.postDelayed(wheel.scrollerTask, wheel.checkDelay);
        }
    }
}
