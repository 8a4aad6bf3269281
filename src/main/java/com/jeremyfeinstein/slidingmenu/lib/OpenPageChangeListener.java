/*
 * Calls the sliding menu's openListener.onOpen when page 0 is selected and a listener is set, and
 * ignores scrolling; the listener field is read at each selection, so later changes to it take
 * effect.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import com.edog.ELibrary;

class OpenPageChangeListener implements CustomViewAbove.OnPageChangeListener {

    final SlidingMenu a;

    static {
        ELibrary.getLibrary().i1("Njkz");
    }

    OpenPageChangeListener(SlidingMenu slidingmenu) {
        a = slidingmenu;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {
        if (position == 0 && a.openListener != null) {
            a.openListener.onOpen();
        }
    }
}
