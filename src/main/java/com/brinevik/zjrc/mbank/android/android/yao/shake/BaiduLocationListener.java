package com.brinevik.zjrc.mbank.android.android.yao.shake;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.edog.ELibrary;

/**
 * ShakeFragment creates one of these as its location listener when the fragment is constructed;
 * each fix becomes the fragment's location.
 */
public class BaiduLocationListener implements BDLocationListener {
	final ShakeFragment owner;
	// Class initialization handled by ELibrary
	static {
		ELibrary.getLibrary().i1("MTQxNA==");
	}

	BaiduLocationListener(ShakeFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			owner.location = location;
		}
	}

	@Override
	public void onReceivePoi(BDLocation location) {
	}
}
