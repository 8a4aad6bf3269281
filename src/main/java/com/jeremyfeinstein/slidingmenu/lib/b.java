package com.jeremyfeinstein.slidingmenu.lib;

import com.edog.ELibrary;

/**
 * Keeps the CustomViewAbove passed in at construction; the field is final and is set only here.
 */
class b extends d {

    final CustomViewAbove a;

    static {
        ELibrary.getLibrary().i1("Njky");
    }

    b(CustomViewAbove aboveview) {
        a = aboveview;
    }

    @Override
    public void a(int position) {
        a.setBehindShown(position == 0);
    }
    
}
