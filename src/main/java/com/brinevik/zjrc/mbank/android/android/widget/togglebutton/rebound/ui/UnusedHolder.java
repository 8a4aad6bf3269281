/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

class UnusedHolder {
}
