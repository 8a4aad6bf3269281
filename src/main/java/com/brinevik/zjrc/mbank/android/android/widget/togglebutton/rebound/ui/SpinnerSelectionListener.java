/*
 * Keeps the configurator's selected preset in step with its spinner: the chosen position indexes
 * the configs list, which refreshConfigs fills in the same order as the adapter's names, and the
 * sliders are then moved to match that config.
 */
package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
  final SpringConfiguratorView configuratorView;
  
  static {
	  ELibrary.getLibrary().i1("MTYxNw==");
  }
  SpinnerSelectionListener(SpringConfiguratorView view) {
    configuratorView = view;
  }

  @Override
  public void onNothingSelected(AdapterView<?> arg0) {
  }

  @Override
  public void onItemSelected(AdapterView<?> adapter, View view, int position, long id) {
    configuratorView.selectedConfig = configuratorView.configs.get(position);
    configuratorView.updateSeekBars(configuratorView.selectedConfig);
  }
}
