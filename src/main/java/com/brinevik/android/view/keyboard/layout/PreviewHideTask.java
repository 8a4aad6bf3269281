/*
 * Runnable that removes the given KeyPreview's popup; hideAbove ignores its button, so null is
 * passed.
 */
package com.brinevik.android.view.keyboard.layout;

class PreviewHideTask implements Runnable {

	final KeyPreview preview;

	PreviewHideTask(KeyPreview preview) {
		this.preview = preview;
	}

	@Override
	public void run() {
		this.preview.hideAbove(null);
	}

}
