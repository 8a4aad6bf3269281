package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.edog.ELibrary;

/**
 * ShakeFragment creates one of these as its location listener when the fragment is constructed.
 */
public class BaiduLocationListener implements BDLocationListener {
	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQxNA==");
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
