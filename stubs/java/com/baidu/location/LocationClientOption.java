// Stand-in for the Baidu location SDK (not in the tree, not served): the options LocationClient
// follows. A scan span under 1000 ms asks for one fix, a longer one for a fix every span.
package com.baidu.location;

public class LocationClientOption {

	boolean openGps;
	int scanSpan;
	boolean needAddress;
	String coorType = "gcj02";

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setIsNeedAddress(boolean needAddress) {
		this.needAddress = needAddress;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public String getCoorType() {
		return coorType;
	}
}
