/*
 * Toggles the configurator's spring when a finger first touches the thumb view; only ACTION_DOWN
 * has any effect.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.view.MotionEvent;
import android.view.View;

import com.edog.ELibrary;

class ViewTouchListener implements View.OnTouchListener {
  final SpringConfiguratorView configuratorView;
  
  static {
	  ELibrary.getLibrary().i1("MTYxMw==");
  }
  ViewTouchListener(SpringConfiguratorView view) {
    configuratorView = view;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      configuratorView.toggleSpring();
    }
    // The event is left unconsumed, so later events of the same gesture need not arrive here; only
    // the down event is used.
    return false;
  }
}
