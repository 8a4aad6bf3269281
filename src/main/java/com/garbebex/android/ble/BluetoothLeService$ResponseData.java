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
     * Called per received section, in order. The first section of a response starts with the
     * header 31 00 Lh Ll xor; mLastLen then holds the length of data and status word, and
     * mAvailable counts the bytes gathered so far.
     */
    public void fillSection(int secIdx, byte[] section, int length, int flags) {
        int off = 0;
        if (mSectionCnt == 0) {
            if (length < 5 || section[0] != 0x31) {
                return;
            }
            mLastLen = Math.min(((section[2] & 0xFF) << 8) | (section[3] & 0xFF), mCapacity);
            bxor = section[4];
            off = 5;
        }
        int n = Math.min(length - off, mLastLen - mAvailable);
        System.arraycopy(section, off, mBuffer, mAvailable, n);
        mAvailable += n;
        moffset = mAvailable;
        mSectionCnt++;
    }

    public void reset() {
        mAvailable = 0;
        mSectionCnt = 0;
        mLastLen = 0;
        moffset = 0;
        bxor = 0;
    }
}
