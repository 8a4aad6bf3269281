/*
 * Turns slider movement into spring settings: a progress change on the configurator's tension or
 * friction bar is scaled to an origami value, converted into the selected SpringConfig's tension
 * or friction, and shown in the matching label.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.widget.SeekBar;

import com.edog.ELibrary;
import com.facebook.rebound.OrigamiValueConverter;
import com.facebook.rebound.SpringConfig;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SpringConfiguratorView configuratorView;
  
  static {
	  ELibrary.getLibrary().i1("MTYxNQ==");
  }
  SeekBarListener(SpringConfiguratorView view) {
    configuratorView = view;
  }

  /**
   * fromUser is not checked, so this also runs when updateSeekBars sets progress in code, which is
   * how choosing a preset refreshes both labels.
   */
  @Override
  public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
    SpringConfig config = configuratorView.selectedConfig;
    // Until the spinner has selected a preset there is no config to write into, so the bars move
    // without effect.
    if (config == null) {
      return;
    }
    // the inverse of updateSeekBars: tension over 0..200, friction over 0..50
    if (seekbar == configuratorView.tensionSeekBar) {
      // Progress 50000 of 100000 gives 100, shown as T:100; each step is 0.002 here and 0.0005 for
      // friction.
      float value = progress * 200f / 100000f;
      config.tension = OrigamiValueConverter.tensionFromOrigamiValue(value);
      configuratorView.tensionValue.setText("T:" + SpringConfiguratorView.format.format(value));
    } else if (seekbar == configuratorView.frictionSeekBar) {
      float value = progress * 50f / 100000f;
      config.friction = OrigamiValueConverter.frictionFromOrigamiValue(value);
      configuratorView.frictionValue.setText("F:" + SpringConfiguratorView.format.format(value));
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekbar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekbar) {
  }
}
