package com.brinevik.zjrc.mbank.android.android.widget.togglebutton.rebound.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The preset names of the configurator's spinner, in the order of its configs list.
 */
class ConfigSpinnerAdapter extends BaseAdapter {

  private final SpringConfiguratorView configuratorView;
  private final Context context;
  private final List<String> labels = new ArrayList<>();

  ConfigSpinnerAdapter(SpringConfiguratorView view, Context context) {
    this.configuratorView = view;
    this.context = context;
  }

  void add(String label) {
    labels.add(label);
  }

  void clear() {
    labels.clear();
  }

  @Override
  public int getCount() {
    return labels.size();
  }

  @Override
  public Object getItem(int position) {
    return labels.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView label = convertView == null ? new TextView(context) : (TextView) convertView;
    label.setText(labels.get(position));
    label.setTextColor(configuratorView.textColor);
    return label;
  }
}
