package com.brinevik.common.zxing.camera;

import android.hardware.Camera;
import android.os.Handler;

/**
 * Hands one preview frame to the handler set before: the message carries the frame as obj and
 * its width and height as arg1 and arg2 (what DecodeHandler reads).
 */
final class PreviewCallback implements Camera.PreviewCallback {

	private int width;
	private int height;
	private Handler previewHandler;
	private int previewMessage;

	void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}

	void setHandler(Handler previewHandler, int previewMessage) {
		this.previewHandler = previewHandler;
		this.previewMessage = previewMessage;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (previewHandler != null) {
			previewHandler.obtainMessage(previewMessage, width, height, data).sendToTarget();
			previewHandler = null;
		}
	}
}
