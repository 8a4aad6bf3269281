package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

/**
 * Locates the device through the Baidu LocationClient (BaiduLocationListener hands the fix here),
 * keeps the fix in the preferences and tells the page's handler: LOCATION_OK when the position is
 * ready, LOCATION_FAILED when no fix is known yet (one that comes later is still handed on).
 */
public class PrefsUtils {

    public static final int LOCATION_FAILED = 0;
    public static final int LOCATION_OK = 1;

    private final SharedPreferences prefs;
    private final Handler handler;
    private final LocationClient client;

    public PrefsUtils(Context context, Handler handler) {
        this.prefs = context.getSharedPreferences("ZJRC_LOCATION", Context.MODE_PRIVATE);
        this.handler = handler;
        client = new LocationClient(context);
        client.registerLocationListener(new BaiduLocationListener(this));
    }

    public void start() {
        client.start();
        if (client.requestLocation() != 0) {
            handler.sendEmptyMessage(LOCATION_FAILED);
        }
    }

    public void stop() {
        client.stop();
    }

    void onLocation(BDLocation location) {
        prefs.edit().putString("LATITUDE", String.valueOf(location.getLatitude()))
                .putString("LONGITUDE", String.valueOf(location.getLongitude())).commit();
        stop();
        handler.sendEmptyMessage(LOCATION_OK);
    }

    public String getLatitude() {
        return prefs.getString("LATITUDE", "");
    }

    public String getLongitude() {
        return prefs.getString("LONGITUDE", "");
    }
}
