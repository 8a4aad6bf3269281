/*
 * Snaps a wheel to the next item after scrolling has stopped more than half an item past a
 * boundary. It scrolls to that item's top, sets the selected index and notifies.
 */
package com.brinevik.zjrc.mbank.android.android.view;

class WheelNextItemRunnable implements Runnable {
    final WheelScrollerTask owner;
    final int offset;
    final int index;

    WheelNextItemRunnable(WheelScrollerTask wheelScrollRunnable, int remainder, int divided) {
        owner = wheelScrollRunnable;
        offset = remainder;
        index = divided;
    }

    public void run() {
        // Example: itemHeight 40 and lastScrollY 130 give offset 10 and index 3, so the wheel
        // scrolls to 160 and selects index 4 plus the wheel's offset.
        owner.wheel.smoothScrollTo(0, owner.wheel.lastScrollY - offset + owner.wheel.itemHeight);
        owner.wheel.selectedIndex = index + owner.wheel.offset + 1;
        owner.wheel.notifySelected();
    }
}
