/*
 * Converts AMap points to map LatLng values and formats coordinates and distances as text;
 * formatDistance builds on formatCoordinate.
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.edog.ELibrary;

import java.text.DecimalFormat;

public class MapCoordUtil {

    static {
        ELibrary.getLibrary().i1("MTY0OQ==");
    }

    public static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public static String formatCoordinate(Double coord, String pattern) {
        return coord == null ? "" : new DecimalFormat(pattern).format(coord);
    }

    /** A distance in metres as the lists show it: "850米", "1.25公里"; "" when it is not a number. */
    public static String formatDistance(String meters) {
        try {
            double value = Double.parseDouble(meters);
            // The 1000 test runs before rounding, so 999.6 shows as "1000米", while 1250 shows as
            // "1.25公里". A null string throws a RuntimeException too and so gives "".
            return value < 1000 ? formatCoordinate(value, "0") + "米" : formatCoordinate(value / 1000, "0.00") + "公里";
        } catch (RuntimeException e) {
            return "";
        }
    }
}
