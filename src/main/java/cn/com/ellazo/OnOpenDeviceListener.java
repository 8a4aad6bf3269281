package cn.com.ellazo;

/**
 * Result of finding or connecting the key: 1 when it is open, 0 when not.
 */
public interface OnOpenDeviceListener {
	void onOpen(int state);
}
