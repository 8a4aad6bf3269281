/*
 * Posted by a WheelScrollerTask: it scrolls the task's wheel by offset from lastScrollY, records
 * the selection and then calls notifySelected.
 */
package com.brinevik.zjrc.mbank.android.android.view;

/**
 * // 滚动runnable
 *
 */
class ScrollRunnable implements Runnable {
    final WheelScrollerTask owner;
    final int offset;
    final int position;

    ScrollRunnable(WheelScrollerTask owner, int offset, int position) {
        this.owner = owner;
        this.offset = offset;
        this.position = position;
    }

    @Override
    public void run() {
       // Target y is lastScrollY minus offset, for example 300 minus 120 scrolls to 180.
       owner.wheel.smoothScrollTo(0, owner.wheel.lastScrollY - this.offset);
        // Shifted by the wheel's offset and stored before notifySelected runs.
        owner.wheel.selectedIndex = position + owner.wheel.offset;
        owner.wheel.notifySelected();
    }
}
