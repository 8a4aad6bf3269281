package com.brinevik.zjrc.mbank.android.utils.iukey;

import com.edog.ELibrary;
import java.io.Serializable;

public class DeviceInfo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String SN = "";
	private int cpType = 0;

	static {
		ELibrary.getLibrary().i1("MTY1OQ==");
	}

	public DeviceInfo() {}

	/**
	 * Stores both values as given; the no-argument constructor leaves cpType at 0.
	 */
	public DeviceInfo(String SN, int cpType) {
		this.SN = SN;
		this.cpType = cpType;
	}

	public String getSN() {
		return SN;
	}

	public void setSN(String sN) {
		this.SN = sN;
	}

	public int getCpType() {
		return cpType;
	}

	public void setCpType(int cpType) {
		this.cpType = cpType;
	}

}
