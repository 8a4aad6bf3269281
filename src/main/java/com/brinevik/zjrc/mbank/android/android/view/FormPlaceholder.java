/*
 * Empty package-private class, with no members and no behavior.
 */
package com.brinevik.zjrc.mbank.android.android.view;

class FormPlaceholder {
}
