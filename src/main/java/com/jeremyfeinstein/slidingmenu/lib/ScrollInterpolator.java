package com.jeremyfeinstein.slidingmenu.lib;

import android.view.animation.Interpolator;

import com.edog.ELibrary;

/**
 * The static block runs once, when the class is first loaded, before Android calls
 * getInterpolation.
 */
final class ScrollInterpolator implements Interpolator {

    static {
        ELibrary.getLibrary().i1("Njg2");
    }

    @Override
    public float getInterpolation(float t) {
        // Eases out: fast at first, slowing to a stop (1 - (1 - t)^5).
        t -= 1.0f;
        return t * t * t * t * t + 1.0f;
    }
}
