/*
 * Receives the index that WheelDialog's confirm reports when OK is tapped.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

public abstract interface OnWheelSelectedListener
{
  public abstract void onWheelSelected(int index);
}
