/*
 * Moves the configurator panel as its spring runs: each update maps the spring's current value
 * linearly onto a vertical translation between minValue and hiddenOffset; the other spring events
 * do nothing.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.annotation.SuppressLint;

import com.edog.ELibrary;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringListener;

class SpringStateListener implements SpringListener {
   final SpringConfiguratorView configuratorView;
   
   static {
	  ELibrary.getLibrary().i1("MTYxNA==");
   }
   SpringStateListener(SpringConfiguratorView view) {
      configuratorView = view;
   }

   @Override
   public void onSpringActivate(Spring spring) {
   }

   @Override
   public void onSpringEndStateChange(Spring spring) {
   }

   @Override
   @SuppressLint("NewApi")
   public void onSpringUpdate(Spring spring) {
      // 1 is the hidden position, 0 the shown one
      float value = (float) spring.getCurrentValue();
      // At value 0.5 this gives 40 + 0.5 × 240 = 160 dp, in pixels. A spring that overshoots 0 or
      // 1 carries the panel past either end for a moment.
      configuratorView.setTranslationY(configuratorView.minValue
            + value * (configuratorView.hiddenOffset - configuratorView.minValue));
   }

   @Override
   public void onSpringAtRest(Spring spring) {
   }
}
