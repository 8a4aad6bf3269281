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
}
