package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.widget.SeekBar;

import com.edog.ELibrary;

/**
 * A single instance serves both the tension and friction bars. Any handler here must check which
 * SeekBar it was given.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final SpringConfiguratorView configuratorView;
  
  static {
	  ELibrary.getLibrary().i1("MTYxNQ==");
  }
  SeekBarListener(SpringConfiguratorView view) {
    configuratorView = view;
  }

  @Override
  public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekbar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekbar) {
  }
}
