package com.jeremyfeinstein.slidingmenu.lib;

import com.edog.ELibrary;

/**
 * Keeps the SlidingMenu given at construction in a final field that nothing else reassigns.
 */
class i implements c {

    final SlidingMenu a;

    static {
        ELibrary.getLibrary().i1("Njkz");
    }

    i(SlidingMenu slidingmenu) {
        a = slidingmenu;
    }

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void a(int position) {
        if (position == 0 && a.openListener != null) {
            a.openListener.a();
        }
    }
}
