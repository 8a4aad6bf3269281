/*
 * How the secure keyboard closed: confirmed with OK, or cancelled.
 */
package com.brinevik.android.view.keyboard;

public enum DialogResult {
	OK, CANCEL;
}
