package com.garbebex.android.ble;

import com.edog.ELibrary;

/**
 * Reassembly buffer for one response. mAvailable counts the valid bytes in mBuffer, and
 * sendAPDUSync copies it into DataClip.mLimit.
 */
class BluetoothLeService$ResponseData {
    public byte[] mBuffer;
    public byte bxor;
    public int mAvailable;
    public int mCapacity;
    public int mSectionCnt;
    public int mLastLen;
    public int moffset;
    final BluetoothLeService service;

	static {
		ELibrary.getLibrary().i1("MTAyOQ==");
	}

	public BluetoothLeService$ResponseData(BluetoothLeService service) {
        // 512 matches MAX_SZ_APDU (0x200), the largest APDU the service sends.
        this(service, 512);
    }

    public BluetoothLeService$ResponseData(BluetoothLeService service, int capacity) {
        super();
        this.service = service;
        this.mBuffer = new byte[capacity];
        this.mAvailable = 0;
        this.mCapacity = capacity;
        this.mSectionCnt = 0;
        this.mLastLen = 0;
        this.moffset = 0;
    }

    /**
     * Called per received section. Its effect on the fields is native.
     */
    native public void fillSection(int secIdx, byte[] section, int length, int flags);

    native public void reset();
}
