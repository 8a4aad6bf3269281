package com.brinevik.zjrc.mbank.android.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * Locates the device once through the Baidu LocationClient (BaiduLocationListener hands the fix
 * here), keeps the fix in the preferences and tells the page's handler: LOCATION_OK when the
 * position is ready, LOCATION_FAILED when there is none.
 */
public class PrefsUtils {

    public static final int LOCATION_FAILED = 0;
    public static final int LOCATION_OK = 1;

    private final SharedPreferences prefs;
    private final Handler handler;
    private final LocationClient client;

    public PrefsUtils(Context context, Handler handler) {
        this.prefs = context.getSharedPreferences("ZJRC_LOCATION", 0);
        this.handler = handler;
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        client.setLocOption(option);
        client.registerLocationListener(new BaiduLocationListener(this));
    }

    public void start() {
        if (client.isStarted()) {
            client.requestLocation();
        } else {
            client.start();
        }
    }

    public void stop() {
        client.stop();
    }

    void onLocation(BDLocation location) {
        int type = location == null ? 0 : location.getLocType();
        boolean located = type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation;
        if (located) {
            prefs.edit().putString("LATITUDE", String.valueOf(location.getLatitude()))
                    .putString("LONGITUDE", String.valueOf(location.getLongitude()))
                    .putString("CITY", location.getCity() == null ? "" : location.getCity())
                    .putString("ADDRESS", location.getAddrStr() == null ? "" : location.getAddrStr()).commit();
        }
        stop();
        handler.sendEmptyMessage(located ? LOCATION_OK : LOCATION_FAILED);
    }

    public String getLatitude() {
        return prefs.getString("LATITUDE", "");
    }

    public String getLongitude() {
        return prefs.getString("LONGITUDE", "");
    }

    public String getCity() {
        return prefs.getString("CITY", "");
    }
}
