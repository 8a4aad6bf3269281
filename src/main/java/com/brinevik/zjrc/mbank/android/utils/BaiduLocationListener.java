/*
 * Receives location fixes from the Baidu location client and hands each one to the PrefsUtils host
 * given at construction through its onLocation; POI callbacks are accepted and ignored.
 */
package com.brinevik.zjrc.mbank.android.utils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.edog.ELibrary;

/**
 * Description :百度地图定位监听类.
 *
 * @ClassName BaiduLocationListener.java
 */
public class BaiduLocationListener implements BDLocationListener {

    final PrefsUtils host;

    static {
        ELibrary.getLibrary().i1("MTY2MA==");
    }

    public BaiduLocationListener(PrefsUtils host) {
        this.host = host;
    }

    @Override
    public void onReceiveLocation(BDLocation paramBDLocation) {
        host.onLocation(paramBDLocation);
    }

    @Override
    public void onReceivePoi(BDLocation paramBDLocation) {}
}
