/*
 * Callback taking one int, named direction, for a wheel scroll.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

public abstract interface OnWheelScrollListener
{
  public abstract void onWheelScroll(int direction);
}
