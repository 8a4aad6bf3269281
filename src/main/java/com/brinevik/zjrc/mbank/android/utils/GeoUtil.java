/*
 * Plane geometry on coordinates: the angle of a vector in degrees and the straight-line distance
 * between two points.
 */
package com.brinevik.zjrc.mbank.android.utils;

/**
 * Description :坐标计算
 *
 * @ClassName GeoUtil.java
 */
public class GeoUtil {
    /**
     * Description : 计算方位角，单位degree.
     */
    public static double calcBearing(double y, double x) {
        // atan2 gives the angle from the positive x axis, so the result lies from -180 to 180
        // degrees.
        return Math.toDegrees(Math.atan2(y, x));
    }

    /**
     * Description :计算两点间的距离.
     */
    public static double calcDistance(double x0, double y0, double x1, double y1) {
        // Euclidean distance: (0,0) to (3,4) gives 5.
        return Math.sqrt(Math.abs(x0 - x1) * Math.abs(x0 - x1) + Math.abs(y0 - y1) * Math.abs(y0 - y1));
    }
}
