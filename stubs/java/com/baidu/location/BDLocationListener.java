// Stand-in for the Baidu location SDK (not in the tree, not served): the listener LocationClient
// hands each fix to.
package com.baidu.location;

public interface BDLocationListener {

	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
