/*
 * Holds one point of the pattern grid, with its x and y position and a status that starts at
 * STATUS_NORMAL, which is 0.
 */
package com.brinevik.zjrc.mbank.android.android.activity.lock;

public class LocusPoint {

    public static int STATUS_NORMAL = 0;

    public static int STATUS_RIGHT = 1;

    public static int STATUS_WRONG = 2;

    public int status = 0;

    public int mode = 0;

    public float pointX;

    public float pointY;

    public LocusPoint() {
    }

    public LocusPoint(float pointX, float pointY) {
        this.pointX = pointX;
        this.pointY = pointY;
    }
}
