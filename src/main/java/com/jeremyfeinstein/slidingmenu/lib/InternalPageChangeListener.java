/*
 * On each page selection, tells the wrapped CustomViewAbove whether its behind view is shown: true
 * only for position 0, false for any other.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import com.edog.ELibrary;

class InternalPageChangeListener extends CustomViewAbove.SimpleOnPageChangeListener {

    final CustomViewAbove a;

    static {
        ELibrary.getLibrary().i1("Njky");
    }

    InternalPageChangeListener(CustomViewAbove aboveview) {
        a = aboveview;
    }

    @Override
    public void onPageSelected(int position) {
        a.setBehindShown(position == 0);
    }
    
}
