/*
 * Listener interface with one confirm callback and one cancel callback.
 */
package com.brinevik.zjrc.mbank.android.android.widget;

public abstract interface WheelDialogListener
{
  public abstract void onConfirm();

  public abstract void onCancel();
}
