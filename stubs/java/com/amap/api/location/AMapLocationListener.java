// Stand-in for the AMap location SDK (not in the tree): its listener, a platform LocationListener
// that LocationManagerProxy hands AMapLocation fixes to.
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

	void onLocationChanged(AMapLocation location);
}
