package com.brinevik.common.zxing.camera;

/** Told by SensorHandler how bright it is around the camera, for the flash lamp. */
public interface ScanListener {

	void onLightChanged(float lux);
}
